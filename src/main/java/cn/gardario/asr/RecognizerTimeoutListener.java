/*
 * Called by the recognizer's timer when a session runs too long: logs the limit, cancels the
 * engine and reports -62002 to the listener.
 */
package cn.gardario.asr;

import cn.gardario.asr.punctuation.UscLogger;

final class RecognizerTimeoutListener implements TimeoutListener
{
	final OnlineRecognizer owner;

	RecognizerTimeoutListener(OnlineRecognizer owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onTimeout()
	{
		UscLogger.error("Recognizer timeout(" + this.owner.timer.getTimeoutMillis() + ")");
		this.owner.cancelEngine();
		if (this.owner.listener != null)
			this.owner.listener.onError(-62002);
	}
}
