/*
 * Drives the input method through ImeHost on a Robolectric editor. It checks which keyboard each
 * field type gets, pinyin composing and committing, English with shift and the number and symbol
 * keyboards, and how a cursor move, a home broadcast and the hide button end composing or hide the
 * input view. Each test starts from a QWERTY layout preference and a plain text field.
 */
package cn.gardario.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import cn.gardario.ime.setting.KeyboardTypePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input method as the host starts it on an editor: keyboards by field, pinyin, English, symbols, tips. */
@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    private ImeHost host;

    @Before
    public void start() {
        // The preference is a shared singleton, so it is set again before each host is built. That
        // keeps every test on the QWERTY keyboards whatever an earlier test left.
        KeyboardTypePrefs.getInstance().setKeyboardType(LayoutMode.QWERTY);
        host = new ImeHost(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Changes the editor's input type and restarts input so the keyboard is chosen afresh. It
     * returns the type KeyboardConfig holds after that start.
     */
    private KeyboardType typeFor(int inputType) {
        host.editor.setInputType(inputType);
        host.startInput();
        return KeyboardConfig.getInstance().getType();
    }

    @Test
    public void keyboardFollowsTheField() {
        int text = InputType.TYPE_CLASS_TEXT;
        assertEquals(KeyboardType.QWERTY_CN, typeFor(text));
        assertEquals(KeyboardType.QWERTY_NUMBER_ONLY, typeFor(InputType.TYPE_CLASS_NUMBER));
        assertEquals(KeyboardType.QWERTY_PHONE, typeFor(InputType.TYPE_CLASS_PHONE));
        // A text field with the URI, email or password variation gets the English keyboard, not
        // the Chinese one.
        assertEquals(KeyboardType.QWERTY_EN, typeFor(text | InputType.TYPE_TEXT_VARIATION_URI));
        assertEquals(KeyboardType.QWERTY_EN, typeFor(text | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
        assertEquals(KeyboardType.QWERTY_EN, typeFor(text | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // The mode is set on KeyboardConfig directly. The typeFor calls after it pick the T9
        // variants for the same fields.
        KeyboardConfig.getInstance().setMode(LayoutMode.T9);
        assertEquals(KeyboardType.T9_CN, typeFor(text));
        assertEquals(KeyboardType.T9_NUMBER_ONLY, typeFor(InputType.TYPE_CLASS_NUMBER));
    }

    @Test
    public void pinyinCommitsChineseAndPredicts() {
        for (String k : "n i h a o".split(" ")) {
            host.key(k);
        }
        assertEquals("你好", host.candidates().get(0));
        View composing = host.ime.getCompositionView();
        assertEquals(View.VISIBLE, ((View) composing.getParent()).getVisibility());
        assertTrue(composing.getWidth() > 0);
        // SPACE commits the first candidate. The candidates shown after it are predictions, so the
        // first one is no longer the committed phrase.
        host.key("SPACE");
        assertEquals("你好", host.text());
        assertFalse(host.candidates().isEmpty());
        assertNotEquals("你好", host.candidates().get(0));

        host.key("n");
        host.key("DEL");
        // One letter followed by DEL leaves an empty composition.
        assertEquals(0, ImeController.getInstance().getComposition().length());
        host.key("h");
        host.key("a");
        // ENTER commits the typed letters as they are, not a Chinese candidate, so the text
        // becomes "你好ha".
        host.key("ENTER");
        assertEquals("你好ha", host.text());
        host.key("，");
        assertEquals("你好ha，", host.text());
        // With nothing composing, DEL removes the last committed character, the full-width comma.
        host.key("DEL");
        assertEquals("你好ha", host.text());
    }

    @Test
    public void englishWithShiftAndTheOtherKeyboards() {
        host.key("英");
        // SHIFT before h gives "H", and the second SHIFT leaves i lowercase, for "Hi".
        host.key("SHIFT");
        host.key("h");
        host.key("SHIFT");
        host.key("i");
        assertEquals("Hi", host.text());
        // Keys are named here by code. The effect of each one is pinned only by the keyboard type
        // asserted after it.
        host.key("#-10006");
        assertEquals(KeyboardType.QWERTY_EN_NUM, KeyboardConfig.getInstance().getType());
        host.key("7");
        host.key("#-11001");
        assertEquals(KeyboardType.QWERTY_EN, KeyboardConfig.getInstance().getType());
        host.key("#-10004");
        assertEquals(KeyboardType.QWERTY_EN_SYMBOL, KeyboardConfig.getInstance().getType());
        // Code 64 commits "@", as the asserted text "Hi7@" shows.
        host.key("#64");
        assertEquals("Hi7@", host.text());
        host.key("#-11001");
        host.key("#-10001");
        assertEquals(KeyboardType.QWERTY_CN, KeyboardConfig.getInstance().getType());
    }

    @Test
    public void systemEventsHideAndCursorEndsComposition() {
        host.key("n");
        // The first report keeps the cursor still. The second moves it from 1 to 0 inside the
        // composing span 0..1, and that move must end composing, so the span start reads -1.
        host.ime.onUpdateSelection(0, 0, 0, 0, 0, 1);
        ImeHost.idle();
        host.editor.setSelection(0);
        host.ime.onUpdateSelection(1, 1, 0, 0, 0, 1);
        ImeHost.idle();
        assertEquals(-1, android.view.inputmethod.BaseInputConnection.getComposingSpanStart(host.editor.getText()));

        // The broadcast the system sends when home is pressed. The input method must hide its view
        // on it.
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        host.activity.sendBroadcast(home);
        ImeHost.idle();
        assertFalse(host.ime.isInputViewShown());

        // Restarting input shows the view again, so the hide button in the top bar can be checked
        // from a shown state.
        host.startInput();
        assertTrue(host.ime.isInputViewShown());
        host.tap(host.ime.getInputView().findViewById(R.id.topbar_hide), 1, 1);
        assertFalse(host.ime.isInputViewShown());
    }
}
