package cn.gardario.asr.punctuation;

import android.content.Context;
import android.os.Build;

/**
 * Device and application information sent with each online session.
 */
public final class AsrEnvironment {

	/**
	 * getInfo() returns an empty string until init() has run.
	 */
	private static String info = "";

	public static void init(Context context) {
		info = "package=" + context.getPackageName() + ";model=" + Build.MODEL + ";sdk="
				+ Build.VERSION.SDK_INT;
	}

	public static String getInfo() {
		return info;
	}
}
