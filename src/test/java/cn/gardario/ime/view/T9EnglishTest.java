package cn.gardario.ime.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import cn.gardario.ime.ImeHost;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.LayoutMode;
import cn.gardario.ime.setting.KeyboardTypePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** English on the T9 English keyboard: the digit keys give the English words they spell. */
@RunWith(RobolectricTestRunner.class)
public class T9EnglishTest {

    @Test
    public void digitsGiveEnglishWordsThatCommitWhole() {
        KeyboardTypePrefs.getInstance().setKeyboardType(LayoutMode.T9);
        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT);
        // This key code switches to T9 English, as the next line checks.
        host.key("#-10012");
        assertEquals(KeyboardType.T9_EN, KeyboardConfig.getInstance().getType());
        for (char d : "43556".toCharArray()) {
            // Digits 4 3 5 5 6 spell h e l l o on a phone keypad. Each digit has its own code,
            // e.g. -20004.
            host.key("#-2000" + d);
        }
        // indexOf gives -1 when the word is absent, which the next line rejects.
        int hello = host.candidates().indexOf("hello");
        assertTrue(hello >= 0);
        // English words come right after the Chinese ones that cover every key: on the top bar.
        host.key("@cand:" + hello);
        assertEquals("hello", host.text());
    }
}
