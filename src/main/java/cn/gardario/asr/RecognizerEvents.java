package cn.gardario.asr;

/**
 * Callbacks from the online recognition engine.
 */
public interface RecognizerEvents {

	/**
	 * The connection to the server is open and audio is being sent.
	 */
	void onSessionStart();

	/**
	 * End of speech: recording should stop.
	 */
	void onEndOfSpeech();

	/**
	 * A status code outside a session, e.g. the vocabulary upload's result (0 or -6300x).
	 */
	void onStatus(int status);

	/**
	 * The session ended normally.
	 */
	void onSessionEnd();

	void onStop();

	/**
	 * The session ended with the given code.
	 */
	void onSessionError(int code);

	/**
	 * The speech is too long.
	 */
	void onTooLong();

	/**
	 * text is only the new piece. isFinal is true for the piece that comes from the server's
	 * "final" line.
	 */
	void onResult(String text, boolean isFinal);
}
