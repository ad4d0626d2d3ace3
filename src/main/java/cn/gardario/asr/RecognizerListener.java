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
	 * @param paramInt
	 *            error code
	 */
	void onError(int paramInt);

	/**
	 * called when volume is changed
	 * 
	 * @param paramInt
	 *            input volume level
	 */
	void onVolume(int paramInt);
}
