/*
 * Checks the input method's background init using a model file placed where SpeechRecognizer reads
 * it and a stub contacts provider. The first test holds the recogniser's lock so the init stalls
 * while loading, taps voice to see the loading tip, then lets go. The init's end broadcast taps
 * again, the no-network tip is confirmed, and offline recognition commits text. It also checks the
 * contact names written to user.dat. The second test loads the model and the user words directly
 * and recognises a contact name. phone and release set and undo the shared static state that each
 * test relies on.
 */
package cn.gardario.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputType;

import cn.gardario.ime.util.DeviceInfo;
import cn.gardario.ime.view.TipPopup;
import cn.gardario.stub.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The background init when the input method starts, and contact names as user words. */
@RunWith(RobolectricTestRunner.class)
public class VoiceInitTest {

    /** The phone's contacts. */
    public static final class Contacts extends ContentProvider {
        /**
         * Registered under the contacts authority in phone. Every query returns the same two
         * display names, whatever URI, projection or selection it is given.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {"display_name"});
            c.addRow(new Object[] {"张三"});
            // A name that mixes Latin letters and a bracketed note. Only 李四 is kept from it, as
            // the first test's check of user.dat expects.
            c.addRow(new Object[] {"Li 李四 (work)"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void phone() throws Exception {
        // The offline engine runs only on a NEON CPU. release sets this back to false so other
        // tests see the default.
        DeviceInfo.neonSupported = true;
        // Drops any model an earlier test loaded, so the init has to load the file written below.
        SpeechRecognizer.getInstance().releaseLocal();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Grants the permission needed to read the provider registered above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        new File(SpeechRecognizer.asrFixDir).mkdirs();
        Files.write(new File(SpeechRecognizer.asrFixDir, "models.dat").toPath(),
                StubServer.modelFile("1.0", "test", StubServer.CHINESE));
    }

    @After
    public void release() {
        TipPopup.getInstance().dismiss();
        SpeechRecognizer.getInstance().releaseLocal();
        // user.dat is the file the init builds from the contacts. Deleting it and the model keeps
        // the next test from starting with either.
        new File(SpeechRecognizer.asrFixDir, "user.dat").delete();
        new File(SpeechRecognizer.asrFixDir, "models.dat").delete();
        DeviceInfo.neonSupported = false;
    }

    @Test
    public void theModelLoadsInTheBackgroundWhileTheVoiceButtonWaits() throws Exception {
        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT);
        ImeHost.network(-1);
        byte[] pcm = StubServer.tones(250, 300);
        ImeHost.microphone(pcm);
        SpeechRecognizer recognizer = SpeechRecognizer.getInstance();
        // Holding the recogniser keeps the init thread inside its model check.
        synchronized (recognizer) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            // The main looper is idled so the init starts. The loop then waits until the
            // background work is running, blocked on the lock held above.
            while (!host.ime.isBackgroundActive()) {
                Thread.sleep(10);
            }
            host.tap(R.id.topbar_voice);
            // While the init has not ended, the voice button shows the loading tip instead of
            // listening.
            assertEquals(TipPopup.TYPE_LOADING, TipPopup.getInstance().getCurrentType());
        }
        // The init's end broadcast taps the voice button again: offline now, the no-network tip.
        while (TipPopup.getInstance().getCurrentType() != 1001) {
            ImeHost.idle();
            Thread.sleep(10);
        }
        // The model is loaded by now, so confirming the tip switches to the offline recogniser.
        // That recogniser turns the 250 Hz tone into "今天".
        assertTrue(recognizer.isOfflineReady());
        ImeHost.tapTip(R.id.dialog_ok);
        ImeHost.awaitVoice();
        assertEquals("今天", host.text());
        // Then the contact names were compiled for the engine.
        assertEquals("张三\n李四\n", new String(Files.readAllBytes(
                new File(SpeechRecognizer.asrFixDir, "user.dat").toPath()), "UTF-8"));
    }

    @Test
    public void contactNamesAreRecognisedOffline() throws Exception {
        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT);
        // Loads the model and the user words synchronously instead of waiting for the background
        // init.
        assertTrue(SpeechRecognizer.getInstance().loadOfflineModel());
        assertTrue(host.ime.backgroundService.loadUserWords());
        ImeHost.network(-1);
        // One tone whose pitch picks the 17th word: the contact after the model's 16.
        ImeHost.microphone(StubServer.tones(1650, 300));
        // With no network, the tap shows the tip, and confirming it starts offline recognition.
        host.tap(R.id.topbar_voice);
        ImeHost.tapTip(R.id.dialog_ok);
        ImeHost.awaitVoice();
        assertEquals("张三", host.text());
    }
}
