package cn.gardario.asr;

/**
 * Events common to every recognizer: started, volume, end of speech.
 */
public interface AsrListener {

	void onStart();

	void onVolume(int volume);

	void onEnd();
}
