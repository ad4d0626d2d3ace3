package cn.gardario.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.text.InputType;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.setting.LocalAsrSettingActivity;
import cn.gardario.ime.util.DeviceInfo;
import cn.gardario.ime.view.TipPopup;
import cn.gardario.stub.StubServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Offline voice input with a loaded model, the panel's toggle and tips, the language label. */
@RunWith(RobolectricTestRunner.class)
public class VoiceOfflineTest {

    private ImeHost host;
    /**
     * Both are singletons shared with other tests, so release() resets the model, the language and
     * the flag.
     */
    private final SpeechRecognizer recognizer = SpeechRecognizer.getInstance();
    private final KeyboardTypePrefs prefs = KeyboardTypePrefs.getInstance();

    @Before
    public void start() {
        // A phone whose CPU has NEON, where the offline engine runs (read from /proc/cpuinfo).
        DeviceInfo.neonSupported = true;
        host = new ImeHost(InputType.TYPE_CLASS_TEXT);
        recognizer.releaseLocal(); // no model loaded by an earlier test
    }

    @After
    public void release() {
        TipPopup.getInstance().dismiss();
        recognizer.releaseLocal();
        new File(SpeechRecognizer.asrFixDir, "models.dat").delete();
        // Other tests change the language, so it is set back to 普通话.
        recognizer.setAsrLanguage(AsrLanguage.普通话);
        DeviceInfo.neonSupported = false;
    }

    /** Installs a model where the download puts it and loads it. */
    static void installModel() throws Exception {
        new File(SpeechRecognizer.asrFixDir).mkdirs();
        Files.write(new File(SpeechRecognizer.asrFixDir, "models.dat").toPath(),
                StubServer.modelFile("1.0", "test", StubServer.CHINESE));
        // If loading fails, the test stops here, not at a later check.
        assertTrue(SpeechRecognizer.getInstance().loadOfflineModel());
    }

    @Test
    public void withoutNetworkTheTipSwitchesToTheModelWhoseTextIsCommitted() throws Exception {
        installModel();
        ImeHost.network(-1);
        byte[] pcm = StubServer.tones(250, 300, 0, 200, 950, 300);
        ImeHost.microphone(pcm);
        host.tap(R.id.topbar_voice);
        // With a model and no network, the tap shows tip 1001 before recording starts.
        assertEquals(1001, TipPopup.getInstance().getCurrentType());
        ImeHost.tapTip(R.id.dialog_ok);
        ImeHost.awaitVoice();
        assertEquals("今天朋友", host.text());
        // Accepting the tip switches to offline: the toggle is checked and the online preference
        // saved as false.
        assertTrue(((ToggleButton) host.ime.getInputView().findViewById(R.id.toggleButtonLocalAsr)).isChecked());
        assertFalse(prefs.getBoolean("isOnLineRecognition"));
    }

    @Test
    public void theToggleSwitchesModesAndTheLabelCyclesTheLanguages() throws Exception {
        host.tap(R.id.topbar_voice); // no server here: the panel stays open with its error
        ImeHost.awaitVoice();
        ToggleButton toggle = (ToggleButton) host.ime.getInputView().findViewById(R.id.toggleButtonLocalAsr);
        TextView label = (TextView) host.ime.getInputView().findViewById(R.id.asr_language_title);

        host.tap(R.id.toggleButtonLocalAsr); // offline wanted, no model: its settings screen opens
        assertEquals(LocalAsrSettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        installModel();
        host.tap(R.id.toggleButtonLocalAsr); // back to online
        assertEquals(1, recognizer.getRecognitionMode());
        host.tap(R.id.toggleButtonLocalAsr); // offline with the model
        assertEquals(2, recognizer.getRecognitionMode());
        assertTrue(toggle.isChecked());

        // Each tap moves the label one step, and three taps return to 普通话. The toggle stays
        // enabled only for 普通话.
        String[] cycle = {"粤语", "英语", "普通话"};
        for (String language : cycle) {
            host.tap(R.id.asr_language_title);
            assertEquals(language, label.getText().toString());
            assertEquals(language.equals("普通话"), toggle.isEnabled());
        }
        assertTrue(prefs.getBoolean("isOnLineRecognition"));
    }

    /** The rules of SpeechRecognizer.startListening: model, network, Wi-Fi and language pick the mode and tip. */
    @Test
    public void startListeningPicksTheModeAndTip() throws Exception {
        // The offline preference is set with no model to show it is ignored then.
        prefs.putBoolean2("isOnLineRecognition", false);
        ImeHost.network(-1);
        assertMode(1, 0); // no model: online whatever the preference
        installModel();
        prefs.putBoolean2("isOnLineRecognition", false);
        ImeHost.network(ConnectivityManager.TYPE_MOBILE);
        assertMode(2, 0); // the preference: offline
        ImeHost.network(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi wins over the offline preference and saves it as online.
        assertMode(1, 1002); // Wi-Fi: online, with its tip once
        assertTrue(prefs.getBoolean("isOnLineRecognition"));
        ImeHost.network(-1);
        assertMode(2, 1001); // no network: offline, with its tip once
        // Repeating the same conditions shows no tip: each tip appears once.
        assertMode(2, 0);
        recognizer.setAsrLanguage(AsrLanguage.粤语);
        ImeHost.network(ConnectivityManager.TYPE_MOBILE);
        assertMode(1, 0); // Cantonese runs online
    }

    private void assertMode(int mode, int tip) {
        // Dismissing first means the tip checked comes only from this call; 0 is no tip.
        // cancelListening ends the session so the next call starts fresh.
        TipPopup.getInstance().dismiss();
        recognizer.startListening();
        assertEquals(mode, recognizer.getRecognitionMode());
        assertEquals(tip, TipPopup.getInstance().getCurrentType());
        recognizer.cancelListening();
    }
}
