package cn.gardario.asrfix;

/**
 * Session of the local engine: loads the model into JniAsrFix and reports the session's events
 * to its ResultListener.
 */
public final class SessionWatch {

	private static boolean ready = false;

	private JniAsrFix engine = null;
	private ResultListener listener = null;
	private String misc = null;

	public final void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public final void init(String misc) {
		this.misc = misc;
	}

	/**
	 * Loads the model files in the given directory; any model loaded before is released first.
	 */
	public final boolean load(String path) {
		if (engine == null) {
			engine = new JniAsrFix();
		}
		ready = engine.initEngine(path) == 0;
		return ready;
	}

	/**
	 * @param decode
	 *            true: the local engine recognizes; false: it only records and passes the audio on
	 */
	public final void start(boolean decode) {
	}

	public final void start(String tag, boolean continuous) {
	}

	public final void stop() {
	}

	public final void cancel() {
	}

	public final void release() {
		if (engine != null) {
			engine.releaseEngine();
		}
		ready = false;
	}

	public static boolean isReady() {
		return ready;
	}
}
