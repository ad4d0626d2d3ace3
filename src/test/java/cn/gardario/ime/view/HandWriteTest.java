/*
 * Drives handwriting on the Chinese keyboard through the IME host. A synthetic finger stroke is
 * drawn across the keys; the pad's bitmap is then checked for the stored ink colour and width, and
 * after the pause the recognised candidate must be committed with predictions shown. A second test
 * makes the engine's data folder impossible to create and expects recognition to return nothing.
 */
package cn.gardario.ime.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import cn.gardario.ime.ImeHost;
import cn.gardario.ime.LayoutMode;
import cn.gardario.ime.R;
import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.util.AppConstants;
import cn.gardario.ime.util.PreferenceUtil;

import com.mibebex.input.ime.Jni;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Handwriting on the Chinese keyboard, drawn with the stored ink. */
@RunWith(RobolectricTestRunner.class)
public class HandWriteTest {

    /** A straight finger stroke in input view coordinates: DOWN, 10 MOVEs 10 ms apart, UP. */
    static void stroke(ImeHost host, float x0, float y0, float x1, float y1) {
        // All events share one down time. f is min(i, 10) / 10, so MOVEs 1 to 10 go from 10% to
        // 100% of the way and the UP at i = 11 repeats the end point. Each step idles the looper
        // 10 ms, so event times advance.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, 10) / 10f;
            host.touch(action, down, SystemClock.uptimeMillis(), x0 + (x1 - x0) * f, y0 + (y1 - y0) * f);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    static HandWriteView handWriteView(ImeHost host) {
        // The pad is the input view's second child.
        return (HandWriteView) host.ime.getInputView().getChildAt(1);
    }

    @Test
    public void strokeGivesCandidatesAndOneCommitsWithPredictions() {
        Context app = RuntimeEnvironment.getApplication();
        // The red ink, the width of 8 and the QWERTY layout are stored before the host is built,
        // so the keyboard starts with them.
        PreferenceUtil.putInt(app.getString(R.string.setting_handwriting_color), 0xffff0000);
        PreferenceUtil.putInt(app.getString(R.string.setting_handwriting_width), 8);
        KeyboardTypePrefs.getInstance().setKeyboardType(LayoutMode.QWERTY);
        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT);
        View keys = host.keyboard();
        // Keyboard top (input height minus keyboard height) plus a third of the keyboard height: a
        // horizontal line inset 40 px from each side.
        int top = host.ime.getInputView().getHeight() - keys.getHeight() + keys.getHeight() / 3;
        stroke(host, 40, top, keys.getWidth() - 40, top);

        HandWriteView pad = handWriteView(host);
        assertEquals(View.VISIBLE, pad.getVisibility());
        Bitmap ink = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(ink));
        // The stored colour, and the stored width: 3 px beside the line is still ink.
        assertEquals(0xff0000, ink.getPixel(keys.getWidth() / 2, top + 3) & 0xffffff);

        // After 400 ms without touches, the pad hides and the first candidate is committed.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, pad.getVisibility());
        assertEquals("一", host.candidates().get(0));
        assertEquals("一", host.text());
        View list = host.ime.getInputView().getKeyboardAndTopBar().getAssociateText();
        // A tap at x = 2 hits the first entry of the prediction list; candidates must still be
        // offered afterwards.
        host.tap(list, 2, list.getHeight() / 2);
        assertEquals("一", host.text());
        assertFalse(host.candidates().isEmpty());
    }

    @Test
    public void aDataFolderThatCannotBeMadeLeavesHandwritingOff() throws Exception {
        // Releases the engine and replaces its data folder with a plain file of the same name, so
        // the folder cannot be made. Recognition then returns an empty string.
        Jni.getInstance().release();
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), AppConstants.TAG);
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        folder.delete();
        assertTrue(folder.createNewFile());
        new ImeHost(InputType.TYPE_CLASS_TEXT);
        assertEquals("", Jni.getInstance().recognizeCandidates(new int[] {40, 300}, new int[] {100, 100}, 2));
    }
}
