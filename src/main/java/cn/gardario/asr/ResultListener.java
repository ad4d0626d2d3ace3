package cn.gardario.asr;

/**
 * Results and status of the online recognizer.
 */
public interface ResultListener {

	void onStart();

	void onPartialResult(String result, boolean isLast);

	/**
	 * End of speech: the recording should stop.
	 */
	void onEnd();

	void onStatus(int status);
}
