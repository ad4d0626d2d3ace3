package cn.gardario.ime.view;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.View;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.ImeHost;
import cn.gardario.ime.LayoutMode;
import cn.gardario.ime.R;
import cn.gardario.ime.setting.KeyboardTypePrefs;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** InputView's touch rules: which touches type and which write. */
@RunWith(RobolectricTestRunner.class)
public class InputViewTest {

    @Test
    public void handwritingOnlyForLongFastStrokesOffTheFunctionKeys() {
        KeyboardTypePrefs.getInstance().setKeyboardType(LayoutMode.QWERTY);
        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT);
        View pad = HandWriteTest.handWriteView(host);
        // A tap still types its key.
        host.key("q");
        assertEquals("q", ImeController.getInstance().getComposition().getText());
        // Deleting the q leaves the composition empty before the strokes.
        host.key("DEL");
        // From the space key: a stroke stays with the keyboard.
        KeyboardKey space = null;
        // This keeps the last key whose first code is a space. With no such key, space stays null
        // and the next line throws.
        for (Object o : host.keyboard().getKeyboard().getKeys()) {
            space = ((KeyboardKey) o).keyCodes[0] == ' ' ? (KeyboardKey) o : space;
        }
        int x = space.keyX + 5;
        // The space key's top in input view coordinates: the keyboard's top plus keyY.
        int y = host.ime.getInputView().getHeight() - host.keyboard().getHeight() + space.keyY;
        // This stroke stays inside the key, 5 px in from each side.
        HandWriteTest.stroke(host, x, y + 5, x + space.width - 10, y + 5);
        assertEquals(View.INVISIBLE, pad.getVisibility());
        // From the gap just above it (no key there): handwriting.
        HandWriteTest.stroke(host, x, y - 3, 10, 60);
        assertEquals(View.VISIBLE, pad.getVisibility());
        // Waiting lets the pad hide before the setting changes.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Handwriting off: never.
        KeyboardTypePrefs.getInstance().putBoolean2(host.ime.getString(R.string.setting_hand_write_enabled), false);
        HandWriteTest.stroke(host, x, y - 3, 10, 60);
        assertEquals(View.INVISIBLE, pad.getVisibility());
    }
}
