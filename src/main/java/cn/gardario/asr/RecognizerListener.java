package cn.gardario.asr;

/**
 * Receives recognition results, errors and volume levels, all delivered on the dispatcher's
 * thread.
 */
public interface RecognizerListener extends ResultListener
{

	/**
	 * called when error occurs
	 * 
	 * @param error
	 *            error code
	 */
	void onError(int error);

	/**
	 * called when volume is changed
	 * 
	 * @param volume
	 *            input volume level
	 */
	void onVolume(int volume);
}
