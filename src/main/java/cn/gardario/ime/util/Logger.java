/*
 * Logging front end. Messages go to Android logcat under the tag "yzs_ime" or a given tag.
 * Debug-level messages are also appended to a text file on external storage through FileUtil.
 * DebugConfig flags gate most methods: DEBUG for debug, verbose and debug toasts;
 * DEBUG_PERFORMANCE for timing; DEBUG_WRITE_LOG and DEBUG_WRITE_ERR_LOG for file output.
 * logWarning, logInfo and showToast are not gated. Timing works by calling startTiming and
 * endTiming and passing both values to logTiming.
 */
package cn.gardario.ime.util;

import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import cn.gardario.ime.App;
import cn.gardario.ime.R;

public final class Logger {

    /**
     * Evaluated when the class loads. The path is on external storage, so file output needs it
     * mounted writable, as checked in FileUtil.appendText.
     */
    public static final String LOG_DIR = Environment.getExternalStorageDirectory().getPath()  + "/GardaRio/log/";
    public static final String LOG_FILE = LOG_DIR + "yzs_log.txt";
    public static final String ERR_FILE = LOG_DIR + "yzs_err.txt";

    public static void showDebugToast()
    {
        if (DebugConfig.DEBUG)
            Toast.makeText(App.getContext(), R.string.jni_init_fail, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Timing with an empty label, only when DEBUG_PERFORMANCE is set; the overload below also requires DEBUG.
     */
    public static void logTiming(long startTime, long endTime) {
        if(DebugConfig.DEBUG_PERFORMANCE)
            logTiming("", startTime, endTime);
    }

    public static void logDebugMessage(final String msg) {
        if(DebugConfig.DEBUG) 
            Log.e(("yzs_ime"), msg);
    }
    
    public static void logTiming(String msg, long startTime, long endTime) {
        if(DebugConfig.DEBUG && DebugConfig.DEBUG_PERFORMANCE) {
            // For example, elapsed 125000 ms gives second = 125 % 60 = 5 and minutes = 2 % 60 = 2.
            // Whole hours are dropped by the modulo.
            long elapsed = endTime - startTime;
            long second = elapsed / 1000 % 60;
            long minutes = elapsed / 1000 / 60 % 60;
            // Routed through logObjects, so the line also reaches the log file when
            // DEBUG_WRITE_LOG is set.
            logObjects("performance " + msg, " diff:", "millseconds", elapsed, "second:", 
                            second, "minutes:", minutes);
        }
    }
    
    public static void logDebug(final String tag, final String msg) {
        if(DebugConfig.DEBUG) {
            Log.d(tag, msg);
            writeLog(new StringBuilder(String.valueOf(tag)).append(" ").append(msg).toString());
        }
    }
    
    public static void logObjects(Object... objects) {
        if(DebugConfig.DEBUG) {
            StringBuilder sb = new StringBuilder();
            // Null entries are skipped entirely rather than printed as "null". Each kept object is
            // followed by one space.
            for(int s = 0; s < objects.length; ++s)
                if(null != objects[s])
                    sb.append(objects[s].toString()).append(" ");
            Log.d("yzs_ime", sb.toString());
            writeLog(new StringBuilder("yzs_ime").append(" ").append(sb.toString()).toString());
        }
    }
    
    public static long startTiming()
    {
        // Stays -1 when DEBUG is off. logTiming prints nothing in that case, since it also
        // requires DEBUG.
        long time = -1;
        if (DebugConfig.DEBUG) {
            time = System.currentTimeMillis();
            if (DebugConfig.DEBUG_PERFORMANCE)
                logDebug("performance", "start:" + time);
        }
        return time;
    }
    
    public static void logWarning(final String msg) {
        Log.w(("yzs_ime"),msg);
    }
    
    public static long endTiming() {
        long time = -1;
        if(DebugConfig.DEBUG) {
            time = System.currentTimeMillis();
            if(DebugConfig.DEBUG_PERFORMANCE)
                logDebug("performance", "  end:" + time);
        }
        return time;
    }
    
    public static void logVerbose(final String msg) {
        if(DebugConfig.DEBUG) 
            Log.v(("yzs_ime"), msg);
    }
    
    public static void logInfo(final String msg) {
        Log.i(("yzs_ime"), msg);
    }

    public static void showToast(final String msg)
    {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes to a file only when both DEBUG and DEBUG_WRITE_ERR_LOG are set; each call adds one line.
     */
    public static void writeErrorLog(String error) {
        // ensureFile returns null when the file cannot be created, and appendText then writes
        // nothing.
        if (DebugConfig.DEBUG && DebugConfig.DEBUG_WRITE_ERR_LOG) {
            File f = FileUtil.ensureFile(ERR_FILE);
            FileUtil.appendText(f, error+"\n");
        }
    }

    /**
     * Shared by logDebug and logObjects. Like writeErrorLog, a null file from ensureFile means
     * nothing is written.
     */
    private static void writeLog(String log) {
        if(DebugConfig.DEBUG && DebugConfig.DEBUG_WRITE_LOG) {
            File f = FileUtil.ensureFile(LOG_FILE);
            FileUtil.appendText(f, log+"\n");
        }
    }
}
