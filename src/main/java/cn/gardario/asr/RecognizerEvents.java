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
	 * Remaining time of the session in milliseconds.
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
