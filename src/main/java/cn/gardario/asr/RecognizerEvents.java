package cn.gardario.asr;

/**
 * Callbacks from the online recognition engine.
 */
public interface RecognizerEvents {

	void start();

	/**
	 * End of speech: recording should stop.
	 */
	void stop();

	/**
	 * A status code outside a session, e.g. the vocabulary upload's result (0 or -6300x).
	 */
	void setLimit(int remainMillis);

	/**
	 * The session ended normally.
	 */
	void onBegin();

	void onStop();

	/**
	 * The session ended with the given code.
	 */
	void onProgress(int code);

	/**
	 * The speech is too long.
	 */
	void cancel();

	void onResult(String text, boolean isFinal);
}
