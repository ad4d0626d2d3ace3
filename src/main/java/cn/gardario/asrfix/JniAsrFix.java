/*
 * Wraps the native asrfix engine, whose library is loaded in the static block. Instance wrappers
 * call the engine only after initEngine has succeeded; otherwise they return -1, or an empty
 * string for the result. Static methods expose CRC checks, decode-net compilation and the
 * user-data compiler handle used by UserDataCompiler.
 */
package cn.gardario.asrfix;

public class JniAsrFix {

	/**
	 * Set only when init returns 0 and cleared on release; each instance wrapper checks it.
	 */
	private boolean loaded = false;

	private native int init(String s, short len);

	private native int recognize(byte[] data, int len);

	private native String getResult();

	private native int start(String cfg);

	private native int stop();

	private native int cancel();

	private native int setOptionString(int opt, String value);

	private native int setOptionInt(int opt, int value);

	private native void release();

	private native int isactive(byte[] data, int len);

	private static native int testCpu(int len);

	private static native int crcCheck(String dir);

	public static native int compileDecodeNet(String input, String output);
	
	public static native long initUserDataCompiler(String misc);
	
	public static native int compileUserData(long misc, String compileInputInfoPath, String compileInputConfig);
	
	public static native String getTagsInfo(long misc);
	
	public static native void destroyUserDataCompiler(long misc);
	
	final public int stopSafely() {
		return loaded ? stop() : -1;
	}

	final public int setIntOption(int opt, int value) {
		return loaded ? setOptionInt(opt, value) : -1;
	}

	/**
	 * The string is always sent as option 9.
	 */
	final public int setStringOption(String value) {
		return loaded ? setOptionString(9, value) : -1;
	}

	final public int startSafely(String value) {
		if (!loaded) {
			if (loaded)
				isactive(null, 0);
			if (loaded)
				cancel();
		}
		return loaded ? start(value) : -1;
	}

	final public int recognizeAudio(byte[] data, int len) {
		return loaded ? recognize(data, len) : -1;
	}

	final public String getResultText() {
		return loaded ? getResult() : "";
	}

	final public int initEngine(String dir) {
		// Any engine already loaded is released first, so a failed re-init leaves loaded false.
		releaseEngine();
		short value = 0;
		int result = this.init(dir, value);
		if (result == 0) {
			loaded = true;
		}
		return result;
	}

	final public void releaseEngine() {
		if (loaded) {
			this.release();
			loaded = false;
		}
	}

	final public boolean isLoaded() {
		return loaded;
	}

	static {
		JniAsrFix.loadLibs();
	}

	private static void loadLibs() {
		System.loadLibrary("asrfix");
	}

	/**
	 * Shifts an engine code into the -63600 range and clamps it: 0 stays -63600, -10 gives -63610,
	 * -500 gives -63999, and any positive code gives -63998.
	 */
	public static int normalizeError(int err) {
		int base = -63600;
		int err_code = err + base;
		int lowest = -63999;
		if (err_code > base) {
			err_code = -63998;
		} else if (err_code < lowest) {
			err_code = lowest;
		}
		return err_code;
	}

	public static int compileUserInfo(long handle, String data, String config) {
		return JniAsrFix.compileUserData(handle, data, config);
	}

	public static boolean isCrcValid(String dir) {
		// A native result of 0 means valid.
		return JniAsrFix.crcCheck(dir) == 0;
	}

};
