/*
 * Runs voice input against StubServer on a local port. The recogniser is pointed at it through
 * AsrConfig's server property before each host is built, and the property is cleared and the
 * server stopped after each test. Tones fed to the microphone stand for words. The tests check
 * that a phrase is committed with punctuation and the voice panel closes, and that a server error
 * stays in the panel until the control button starts listening again.
 */
package cn.gardario.ime;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import cn.gardario.asr.AsrConfig;
import cn.gardario.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Voice input online, from the top bar's voice button to the editor. */
@RunWith(RobolectricTestRunner.class)
public class VoiceOnlineTest {

    private int port;
    private ImeHost host;

    @Before
    public void start() throws Exception {
        port = StubServer.start();
        // Points the recogniser at the stub for this test. stop clears the property so later tests
        // do not reach a port that is no longer served.
        System.setProperty(AsrConfig.SERVER_PROPERTY, "127.0.0.1:" + port);
        host = new ImeHost(InputType.TYPE_CLASS_TEXT);
    }

    @After
    public void stop() {
        System.clearProperty(AsrConfig.SERVER_PROPERTY);
        StubServer.stop(port);
    }

    @Test
    public void speechIsCommittedWithPunctuationAndThePanelCloses() throws Exception {
        // Four tones, a long pause after the first: 今天 <SIL> 朋友 见面 吗.
        ImeHost.microphone(StubServer.tones(250, 300, 0, 600, 950, 300, 0, 200, 1150, 300, 0, 200, 1550, 300));
        host.tap(R.id.topbar_voice);
        ImeHost.awaitVoice();
        // The comma falls where the 600 ms pause was, and the phrase ends in a question mark.
        assertEquals("今天，朋友见面吗？", host.text());
        // A successful session hides the voice panel.
        assertEquals(View.GONE, host.ime.getInputView().getVoiceView().getVisibility());
    }

    @Test
    public void aServerErrorShowsInThePanelAndTheMicRetries() throws Exception {
        // Nothing said: the speech timeout ends the recording and the server answers -30001.
        ImeHost.microphone(new byte[0]);
        host.tap(R.id.topbar_voice);
        ImeHost.awaitVoice();
        TextView hint = (TextView) host.ime.getInputView().findViewById(R.id.recognizer_prompt_text);
        // The hint shows the server's message followed by its code in brackets. The panel stays
        // open for a retry.
        assertEquals("录音超时(-30001)", hint.getText().toString());
        assertEquals(View.VISIBLE, host.ime.getInputView().getVoiceView().getVisibility());

        ImeHost.microphone(StubServer.tones(950, 300));
        // The panel's control button listens again with the new tone. The 950 Hz tone gives "朋友",
        // committed with a full stop.
        host.tap(R.id.control_btn);
        ImeHost.awaitVoice();
        assertEquals("朋友。", host.text());
    }
}
