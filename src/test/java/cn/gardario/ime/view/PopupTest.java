package cn.gardario.ime.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import cn.gardario.ime.ImeHost;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.LayoutMode;
import cn.gardario.ime.R;
import cn.gardario.ime.setting.KeyboardTypePrefs;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keyboard-type popup, the helper bar and the tips as the host shows them. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    private static final int TEXT = InputType.TYPE_CLASS_TEXT;

    @Test
    public void keyboardTypeChoiceIsSavedAndLoadedAtTheNextStart() throws Exception {
        KeyboardTypePrefs.getInstance().setKeyboardType(LayoutMode.T9);
        ImeHost host = new ImeHost(TEXT);
        host.key("@topbar_icon");
        assertTrue(KeyboardTypePopup.getInstance().isShowing());
        host.key("@menu_item_qwerty_cn");
        assertFalse(KeyboardTypePopup.getInstance().isShowing());
        host.key("@topbar_icon");
        host.key("@menu_item_qwerty_en");
        assertEquals(KeyboardType.QWERTY_EN, KeyboardConfig.getInstance().getType());
        host.key("h");
        assertEquals("h", host.text());

        // The next start: a new process, whose configuration starts from its defaults.
        Field instance = KeyboardConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        KeyboardConfig.loadState();
        assertEquals(LayoutMode.QWERTY, KeyboardConfig.getInstance().getMode());
        assertEquals(KeyboardType.QWERTY_EN, KeyboardConfig.getInstance().getType());
        // Starting in a plain text field gives the Chinese QWERTY type, even though English was
        // saved.
        new ImeHost(TEXT);
        assertEquals(KeyboardType.QWERTY_CN, KeyboardConfig.getInstance().getType());
    }

    private static boolean helperBarShown() {
        // The bar sits in a window of its own, so every window root is searched, not only the
        // input view.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.findViewById(R.id.helper_view) != null && root.isShown()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void helperBarCommitsAndTogglesInUrlAndMailFields() {
        KeyboardTypePrefs.getInstance().setKeyboardType(LayoutMode.QWERTY);
        // A URI variation, which makes the bar show.
        ImeHost host = new ImeHost(TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        // The bar stands above the input method's window, so it shows once that window is up.
        host.startInput();
        View toggle = host.ime.getInputView().findViewById(R.id.topbar_helperview_toggle);
        assertTrue(helperBarShown() && toggle.isShown());
        host.key("@helper_view:0.25");
        host.key("#-11005");
        assertEquals("www./", host.text());
        host.key("@topbar_helperview_toggle");
        assertFalse(helperBarShown());
        host.key("@topbar_helperview_toggle");
        assertTrue(helperBarShown());

        // Changing the input type takes effect only after a new startInput.
        host.editor.setInputType(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        host.startInput();
        host.key("@helper_view:0.1");
        host.key("#-11005");
        host.key("#-11006");
        // The editor keeps its text, so the mail field's keys append to the URL text.
        assertEquals("www./qq@.com", host.text());
    }

    @Test
    public void tipsAreConfirmedOrDismissedByBackAndHome() {
        ImeHost host = new ImeHost(TEXT);
        // A one-element array, because the anonymous listener can only capture an effectively
        // final local.
        final boolean[] confirmed = {false};
        TipPopup.getInstance().showConfirm(1003, "title", "message", "OK", new TipConfirmListener() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }
        });
        // Idling lets the popup show before its button is tapped.
        ImeHost.idle();
        host.key("@dialog_ok");
        assertTrue(confirmed[0]);
        assertFalse(TipPopup.getInstance().isShowing());

        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            TipPopup.getInstance().showTip("tip");
            assertTrue(TipPopup.getInstance().isShowing());
            // true means the key was used to close the tip.
            assertTrue(host.ime.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertFalse(TipPopup.getInstance().isShowing());
        }
    }
}
