/*
 * Checks that the running application has installed AppExceptionHandler, then calls a new one
 * directly. The error log switches are on only during that call.
 */
package cn.gardario.ime;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import cn.gardario.ime.util.DebugConfig;
import cn.gardario.ime.util.Logger;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** App installs the handler; a crash is logged, then handed to the default handler. */
@RunWith(RobolectricTestRunner.class)
public class AppExceptionHandlerTest {

    @Test
    public void logsAndHandsOnToTheDefaultHandler() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof AppExceptionHandler);
        final Throwable[] handed = new Throwable[1];
        AppExceptionHandler handler = new AppExceptionHandler((App) RuntimeEnvironment.getApplication(),
                (t, e) -> handed[0] = e);
        RuntimeException crash = new RuntimeException("crash 24");
        // Marks storage as mounted so the error log can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The error log is written only with both switches on.
        DebugConfig.DEBUG = DebugConfig.DEBUG_WRITE_ERR_LOG = true;
        try {
            handler.uncaughtException(Thread.currentThread(), crash);
        } finally {
            // Reset in finally so later tests run with the switches off, even if the call throws.
            DebugConfig.DEBUG = DebugConfig.DEBUG_WRITE_ERR_LOG = false;
        }
        assertSame(crash, handed[0]);
        // The log file must hold the crash message.
        assertTrue(new String(Files.readAllBytes(Paths.get(Logger.ERR_FILE)), "UTF-8").contains("crash 24"));
    }
}
