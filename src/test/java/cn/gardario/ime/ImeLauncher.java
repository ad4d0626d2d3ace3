package cn.gardario.ime;

import android.text.InputType;

import cn.gardario.ime.setting.KeyboardTypePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the input method on an editor and types the keys named by -Dkeys (labels, or #code for a
 * key code), in the layout -Dmode (QWERTY, the default here, or T9). -Dfield: text (default), number, phone, uri, email or password. Prints the editor's
 * text and the candidates and writes the screen to -Dpng (default target/ime.png).
 * Its name matches none of surefire's test patterns: it runs only when asked for by -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeLauncher {

    @Test
    public void main() throws Exception {
        String field = System.getProperty("field", "text");
        int type = InputType.TYPE_CLASS_TEXT;
        if (field.equals("number")) {
            type = InputType.TYPE_CLASS_NUMBER;
        } else if (field.equals("phone")) {
            type = InputType.TYPE_CLASS_PHONE;
        } else if (field.equals("uri")) {
            type |= InputType.TYPE_TEXT_VARIATION_URI;
        } else if (field.equals("email")) {
            type |= InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        } else if (field.equals("password")) {
            type |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        // The layout mode the user chose last time (the keyboard-type popup saves it): T9 or QWERTY.
        KeyboardTypePrefs.getInstance().setKeyboardType(LayoutMode.valueOf(System.getProperty("mode", "QWERTY")));
        ImeHost host = new ImeHost(type);
        for (String k : System.getProperty("keys", "").trim().split("\\s+")) {
            if (!k.isEmpty()) {
                host.key(k);
                System.out.println("key " + k + " -> text=" + host.text() + " candidates=" + host.candidates());
            }
        }
        System.out.println("TEXT " + host.text());
        System.out.println("CANDIDATES " + host.candidates());
        String png = System.getProperty("png", "target/ime.png");
        host.png(png);
        System.out.println("PNG " + png);
    }
}
