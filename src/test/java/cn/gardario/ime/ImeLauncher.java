package cn.gardario.ime;

import android.app.Activity;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardario.ime.activity.AppAboutActivity;
import cn.gardario.ime.activity.AppShareActivity;
import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.setting.SettingActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the input method on an editor and types the keys named by -Dkeys (labels, or #code for a
 * key code), in the layout -Dmode (QWERTY, the default here, or T9). -Dfield: text (default),
 * number, phone, uri, email or password. Prints the editor's text and the candidates and writes
 * the screen to -Dpng (default target/ime.png).
 * -Dscreen=settings|about|share|guide opens that screen instead, prints its texts and writes it
 * to -Dpng (default target/SCREEN.png).
 * Its name matches none of surefire's test patterns: it runs only when asked for by -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeLauncher {

    /**
     * -Dscreen=localasr: the offline speech model screen, its hosts pointed at the stand-in server,
     * on the network -Dnet (wifi, the default, mobile or none). Prints its texts, then does each
     * press of -Dpress in turn ("true" or "button": the big button, its warnings answered with the
     * download; "update": the screen opened again, the update tip's icon and the dialog's download;
     * "delete": the delete icon and yes), waits for its end and prints the state and the
     * notifications. Writes the screen to -Dpng (default target/localasr.png).
     */
    static void localAsr() throws Exception {
        // The launcher builds its own host for this screen; no input method is started on an
        // editor.
        cn.gardario.ime.setting.LocalAsrHost host = new cn.gardario.ime.setting.LocalAsrHost();
        String net = System.getProperty("net", "wifi");
        // Any value but wifi or mobile, "none" included, passes -1, the value the tests use for no
        // network.
        host.network(net.equals("wifi") ? android.net.ConnectivityManager.TYPE_WIFI
                : net.equals("mobile") ? android.net.ConnectivityManager.TYPE_MOBILE : -1);
        host.open();
        host.print("OPENED " + cn.gardario.ime.setting.LocalAsrHost.server());
        // An empty -Dpress splits into one empty string, which the check below skips, so nothing
        // is pressed.
        for (String press : System.getProperty("press", "").trim().split("\\s+")) {
            if (!press.isEmpty()) {
                host.press(press);
                host.print("AFTER " + press);
            }
        }
        String png = System.getProperty("png", "target/localasr.png");
        host.png(png);
        System.out.println("PNG " + png);
    }

    @Test
    public void main() throws Exception {
        // This must come before the general branch: screen() knows only settings, about, share and
        // guide.
        if ("localasr".equals(System.getProperty("screen"))) {
            localAsr();
            return;
        }
        if (System.getProperty("screen") != null) {
            screen(System.getProperty("screen"));
            return;
        }
        String field = System.getProperty("field", "text");
        // Number and phone replace the class, while uri, email and password add a variation to the
        // text class. An unknown -Dfield leaves plain text.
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
        String wav = System.getProperty("wav");
        // The model goes in before the host is created, so the background init the host starts
        // finds and loads it.
        if (wav != null && Boolean.getBoolean("offline")) {
            installModel();
        }
        ImeHost host = new ImeHost(type);
        if (wav != null) {
            speak(host, wav);
        }
        // Keys are typed after any speech, so -Dwav text comes first in the editor.
        for (String k : System.getProperty("keys", "").trim().split("\\s+")) {
            if (!k.isEmpty()) {
                host.key(k);
                System.out.println("key " + k + " -> text=" + host.text() + " candidates=" + host.candidates());
            }
        }
        if (!System.getProperty("strokes", "").trim().isEmpty()) {
            strokes(host, System.getProperty("strokes"), System.getProperty("strokespng", "target/strokes.png"));
        }
        System.out.println("TEXT " + host.text());
        System.out.println("CANDIDATES " + host.candidates());
        String png = System.getProperty("png", "target/ime.png");
        host.png(png);
        System.out.println("PNG " + png);
    }

    /** A model file where the download puts it (the offline recogniser's stand-in reads its words). */
    static void installModel() throws Exception {
        // The directory is made first because Files.write does not create missing parents.
        new java.io.File(SpeechRecognizer.asrFixDir).mkdirs();
        java.nio.file.Files.write(java.nio.file.Paths.get(SpeechRecognizer.asrFixDir, "models.dat"),
                cn.gardario.stub.StubServer.modelFile("1.0", "launcher", cn.gardario.stub.StubServer.CHINESE));
    }

    /**
     * -Dwav=path (16 kHz mono 16-bit WAV; "tones" synthesises a short phrase): starts the stub
     * recognition server, points the recogniser at it, lets the background init run, feeds the
     * sound to the microphone, taps the voice button and waits for the session's end. With
     * -Doffline=true the model installed before the start is loaded by the init and, with no
     * network, the tip is confirmed and the offline stand-in recognises.
     */
    static void speak(ImeHost host, String wav) throws Exception {
        int port = cn.gardario.stub.StubServer.start();
        // This is set before the init runs so the recogniser reaches the local server. It is
        // cleared at the end so later runs in the same JVM do not use a stopped port.
        System.setProperty(cn.gardario.asr.AsrConfig.SERVER_PROPERTY, "127.0.0.1:" + port);
        byte[] pcm = wav.equals("tones")
                ? cn.gardario.stub.StubServer.tones(250, 300, 0, 600, 950, 300, 0, 200, 1150, 300, 0, 200, 1550, 300)
                : cn.gardario.stub.StubServer.pcmOfWav(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(wav)));
        // A one-element array lets the anonymous receiver change a value this method reads.
        final boolean[] initEnd = {false};
        RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                initEnd[0] = true;
            }
        }, new android.content.IntentFilter("yzs_ime_brodcast_action_init_end"));
        // Idling lets the host start its background init. The loop then idles the main looper so
        // the init's broadcast is delivered, and sleeps so the init thread can progress. There is
        // no time limit.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        while (!initEnd[0]) {
            ImeHost.idle();
            Thread.sleep(20);
        }
        System.out.println("MODEL loaded=" + SpeechRecognizer.getInstance().isOfflineReady());
        // The network is cut only after the init, so the init runs with the network as it was and
        // the session starts offline.
        if (Boolean.getBoolean("offline")) {
            ImeHost.network(-1);
        }
        ImeHost.microphone(pcm);
        host.tap(R.id.topbar_voice);
        // The tip shows only in some cases. When it does, its ok is tapped so the session goes on.
        if (cn.gardario.ime.view.TipPopup.getInstance().isShowing()) {
            System.out.println("TIP " + cn.gardario.ime.view.TipPopup.getInstance().getCurrentType());
            ImeHost.tapTip(R.id.dialog_ok);
        }
        ImeHost.awaitVoice();
        TextView hint = (TextView) host.ime.getInputView().findViewById(R.id.recognizer_prompt_text);
        System.out.println("VOICE " + SpeechRecognizer.getInstance().state + " mode=" + SpeechRecognizer.getInstance().getRecognitionMode()
                + " hint=" + hint.getText());
        System.clearProperty(cn.gardario.asr.AsrConfig.SERVER_PROPERTY);
        cn.gardario.stub.StubServer.stop(port);
    }

    /**
     * Draws -Dstrokes on the keyboard: strokes split by ';', each a line through points "x,y" in
     * keyboard coordinates, a finger event every 10 ms and 10 events a segment. Writes the screen
     * with the ink to -Dstrokespng (default target/strokes.png), waits the recogniser's 400 ms,
     * prints the candidates, taps the first and prints the text and the predictions.
     */
    static void strokes(ImeHost host, String strokes, String png) throws Exception {
        // Points are in keyboard coordinates and touches go to the input view. The keyboard's
        // window offset is added and the view's subtracted: a keyboard at window y 300 in a view
        // at y 200 turns point y 50 into 150.
        int[] at = new int[2];
        int[] root = new int[2];
        host.keyboard().getLocationInWindow(at);
        host.ime.getInputView().getLocationInWindow(root);
        for (String stroke : strokes.split(";")) {
            // Spaces and commas both separate numbers. A trailing unpaired number is ignored by i
            // + 1 < p.length.
            String[] p = stroke.trim().split("[\\s,]+");
            // All events of one stroke share this down time.
            long down = SystemClock.uptimeMillis();
            float x = 0, y = 0;
            for (int i = 0; i + 1 < p.length; i += 2) {
                float nx = Float.parseFloat(p[i]) + at[0] - root[0];
                float ny = Float.parseFloat(p[i + 1]) + at[1] - root[1];
                // The first point gets one ACTION_DOWN at the point itself (j starts at 10). Each
                // later point gets 10 moves along the segment: from (0,0) to (100,50) they fall at
                // (10,5), (20,10) … (100,50).
                for (int j = i == 0 ? 10 : 1; j <= 10; j++) {
                    host.touch(i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, down, SystemClock.uptimeMillis(),
                            x + (nx - x) * j / 10, y + (ny - y) * j / 10);
                    ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                }
                x = nx;
                y = ny;
            }
            // The stroke ends at its last point. The 100 ms after it keep strokes apart.
            host.touch(MotionEvent.ACTION_UP, down, SystemClock.uptimeMillis(), x, y);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        host.png(png);
        System.out.println("STROKES PNG " + png);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        System.out.println("HANDWRITING CANDIDATES " + host.candidates());
        View list = host.ime.getInputView().getKeyboardAndTopBar().getAssociateText();
        // A tap 2 px from the left and at mid height falls on the first candidate.
        host.tap(list, 2, list.getHeight() / 2);
        System.out.println("COMMITTED " + host.text() + " PREDICTIONS " + host.candidates());
    }

    /** Opens a settings screen, prints the texts shown and writes its window as a PNG. */
    private void screen(String name) throws Exception {
        // Any other name gives null.
        Class<? extends Activity> type = name.equals("settings") ? SettingActivity.class
                : name.equals("about") ? AppAboutActivity.class : name.equals("share") ? AppShareActivity.class
                : name.equals("guide") ? GuideActivity.class : null;
        // The qualifier is set before the activity is built so its layout uses an 800 dp height.
        RuntimeEnvironment.setQualifiers("h800dp");
        // setup() takes the activity through create, start and resume, so the screen is laid out
        // before it is printed.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        String png = System.getProperty("png", "target/" + name + ".png");
        ImeHost.png(window, png);
        System.out.println("PNG " + png);
    }

    private static void printTexts(View v) {
        // isShown also checks ancestors, so texts inside hidden containers are skipped, as are
        // empty ones.
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) {
            System.out.println("TEXT " + ((TextView) v).getText());
        }
        // Only ViewGroups are descended into, and in child order, so texts print top to bottom of
        // the tree.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
