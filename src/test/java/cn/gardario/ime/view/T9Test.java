package cn.gardario.ime.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.ImeHost;
import cn.gardario.ime.LayoutMode;
import cn.gardario.ime.setting.KeyboardTypePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** T9 Chinese and the expanded candidate grid as the host starts the input method. */
@RunWith(RobolectricTestRunner.class)
public class T9Test {

    private ImeHost host;

    @Before
    public void start() {
        KeyboardTypePrefs.getInstance().setKeyboardType(LayoutMode.T9);
        host = new ImeHost(InputType.TYPE_CLASS_TEXT);
    }

    private void digits(String keys) {
        for (char d : keys.toCharArray()) {
            host.key("#-2000" + d);
        }
    }

    private String composition() {
        return ImeController.getInstance().getComposition().getText();
    }

    @Test
    public void digitsGivePinyinChoicesAndCandidatesToCommit() {
        // 6 4 4 2 6 spells n i h a o on the keypad.
        digits("64426");
        T9LeftviewContainer left = host.ime.getInputView().getT9LeftView();
        assertTrue(left.isShown());
        assertEquals("ni", left.listData.get(0));
        host.key("@=ni");
        assertEquals("你好", host.candidates().get(0));
        // A candidate covering only part of the keys commits nothing yet. The rest is chosen next,
        // and both commit together.
        host.key("@cand:1");
        assertEquals("", host.text());
        host.key("@cand:" + host.candidates().indexOf("好"));
        assertEquals("你好", host.text());

        digits("64");
        host.key("#-11004");
        assertTrue(composition().endsWith("'"));
        // With the separator after 6 4, the 6 starts a new syllable: ni'm gives 你们.
        digits("6");
        assertEquals("你们", host.candidates().get(0));
        // Each press removes one key from the end: first the 6, then the separator.
        host.key("#-11003");
        assertTrue(composition().endsWith("'"));
        host.key("#-11003");
        assertFalse(composition().contains("'"));
        // Space commits the first candidate for 6 4.
        host.key("SPACE");
        assertEquals("你好你", host.text());
    }

    @Test
    public void gridScrollsFlingsCommitsAndCloses() {
        digits("64");
        host.key("@topbar_right");
        SymbolContainer grid = host.ime.getInputView().getSymbolView();
        AllAssociateText cells = grid.getAssociateText();
        assertTrue(cells.isShown() && cells.rowCount > 6);
        // The scroll range is the rows beyond the first 6 times the row height. For example, 10
        // rows of 50 px give 200.
        float max = (cells.rowCount - 6) * cells.rowHeight;

        long t = SystemClock.uptimeMillis();
        // A slow drag of 50 px over 440 ms, which should not fling, so the scroll stops between 0
        // and max.
        host.touch(MotionEvent.ACTION_DOWN, t, t, 200, 200);
        for (int i = 1; i <= 10; i++) {
            host.touch(MotionEvent.ACTION_MOVE, t, t + 40 * i, 200, 200 - 5 * i);
        }
        host.touch(MotionEvent.ACTION_UP, t, t + 440, 200, 150);
        int scrolled = cells.getScrollY();
        assertTrue(scrolled > 0 && scrolled < max);
        t = SystemClock.uptimeMillis();
        // 200 px in 20 ms: a fling that runs the grid to its end.
        host.touch(MotionEvent.ACTION_DOWN, t, t, 200, 220);
        host.touch(MotionEvent.ACTION_MOVE, t, t + 10, 200, 120);
        host.touch(MotionEvent.ACTION_UP, t, t + 20, 200, 20);
        ImeHost.idle();
        // Five seconds lets the fling finish.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The next frame: the host draws the window, the grid takes the fling's place then.
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        // Within 1 px, since max is a float and the scroll an int.
        assertEquals(max, cells.getScrollY(), 1);

        host.key("@=mi");
        assertEquals("米", host.candidates().get(0));
        // A list that fits, with the grid at the top, is drawn at once.
        shadowOf(cells).clearWasInvalidated();
        host.key("@=o");
        assertTrue(shadowOf(cells).wasInvalidated());
        host.key("@=mi");
        host.key("@cand:0");
        assertEquals("米", host.text());
        host.key("@sc_del");
        assertFalse(grid.isShown());

        host.key("@topbar_right");
        host.key("@sc_back");
        assertFalse(grid.isShown());
    }

    @Test
    public void topBarButtonClearsPredictionsAndAnEmptyGridTakesTaps() {
        digits("64426");
        // Space commits 你好 and leaves predictions as the candidates.
        host.key("SPACE");
        assertFalse(host.candidates().isEmpty());
        host.key("@topbar_right");
        assertTrue(host.candidates().isEmpty());
        SymbolContainer grid = host.ime.getInputView().getSymbolView();
        assertFalse(grid.isShown());

        host.key("@topbar_right");
        // The grid is empty, so the tap commits nothing. The text stays 你好 from the space.
        host.tap(grid.getAssociateText(), 30, 30);
        assertEquals("你好", host.text());
    }
}
