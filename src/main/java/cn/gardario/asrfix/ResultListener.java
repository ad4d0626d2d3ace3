package cn.gardario.asrfix;

/**
 * Events of the local engine session.
 */
public interface ResultListener {

	void onStart();

	/**
	 * Also called with 0 when a decoding session ends without error.
	 */
	void onEngineError(int error);

	void onTextResult(String text);

	/**
	 * Called on the recording thread, not on the main thread.
	 */
	void onAudio(boolean flag, byte[] buffer, int offset, int length);

	/**
	 * End-of-speech timeout.
	 */
	void onEnd();

	void onVolume(int volume);

	/**
	 * Recording stopped.
	 */
	void onRecordingStop();

	void onBegin();

	/**
	 * Recording started.
	 */
	void onRecordingStart();

	void onCancel();
}
