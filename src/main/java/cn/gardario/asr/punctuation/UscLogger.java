/*
 * Static switch for Android logcat output under the tag "USC": each method writes at its own
 * priority only when enabled is true, which starts as false.
 */
package cn.gardario.asr.punctuation;

import android.util.Log;

public class UscLogger {
	
	public static boolean enabled = false;
	public static int level = 0;
	
	public static void verbose(String message) {
		if (enabled) {
			Log.v("USC", message);
		}
	}
	
	public static void info(String message) {
		if (enabled) {
			Log.i("USC", message);
		}
	}
	
	public static void debug(String message) {
		if (enabled) {
			Log.d("USC", message);
		}
	}
	
	public static void error(String message) {
		if (enabled) {
			Log.e("USC", message);
		}
	}
}
