package cn.gardario.asrfix;

import android.content.Context;

import java.util.Map;

/**
 * The local engine's model directory: its files, their check, and the user vocabulary compiled
 * into it.
 */
public final class ModelFiles {

	private static Context context = null;

	public String path;
	public boolean loaded = false;

	public ModelFiles(String dir) {
		this.path = dir + "/";
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static boolean checkCrc(String dir) {
		return JniAsrFix.isCrcValid(dir);
	}

	/**
	 * Copies the bundled model files into path.
	 */
	public final void extract(Context ctx) {
	}

	/**
	 * Compiles the user vocabulary, e.g. {"NAME" → names}; 0 or -200 means the engine must reload.
	 */
	public final int compile(Map words) {
		return -1;
	}
}
