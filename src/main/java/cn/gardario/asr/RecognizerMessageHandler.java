/*
 * Handles the numbered messages that OnlineRecognizer posts and turns them into state changes on
 * that owner and calls to its RecognizerListener. Messages that end a session go through
 * handleResult. It marks the owner idle, keeps the engine's final text, and reports a code to
 * onError, which is 0 for a normal session end.
 */
package cn.gardario.asr;

import android.os.Message;

import cn.gardario.asr.punctuation.UscLogger;
import cn.gardario.asrfix.RecognitionResult;

final class RecognizerMessageHandler implements MessageCallback
{
	final OnlineRecognizer owner;

	RecognizerMessageHandler(OnlineRecognizer owner)
	{
		this.owner = owner;
	}

	private void handleResult(int errorId)
	{
		this.owner.idle = true;
		this.owner.resultText = "";
		if (this.owner.engine != null)
			this.owner.resultText = this.owner.engine.getResultText();
		// If the timer has already fired, onError is skipped, so the timeout's -62002 stays the
		// only report.
		if (this.owner.timer.isFired())
			return;
		this.owner.timer.stop();
		if (this.owner.listener != null)
			this.owner.listener.onError(errorId);
	}

	@Override
	public final void onMessage(Message message)
	{
		switch (message.what)
		{
		// recording state changed
		case 1:
			if ((Boolean) message.obj)
			{
				if (this.owner.listener != null)
				{
				}

			}
			else
			{
				// The recorder failed to start, so the session ends with -61001 and the engine is
				// cancelled.
				handleResult(-61001);
				this.owner.cancelEngine();
			}
			break;
		// recording normally stopped
		case 2:
			this.owner.stopRecognizer();
			if (this.owner.listener != null)
			{

			}
			// The timer restarts to bound the wait for the final result.
			this.owner.timer.start();
			// now the recording is finished, waiting for the final result.
			break;
		// recording failed
		case 3:
			// The engine is cancelled before reporting -61002, so no further results arrive.
			this.owner.cancelEngine();
			handleResult(-61002);
			break;
		case 5:
			this.owner.notifyEnd();
			break;
		// recognition result returned
		case 11:
			if (this.owner.listener != null)
			{
				RecognitionResult result = (RecognitionResult) message.obj;
				this.owner.listener.onPartialResult(result.text, result.complete);
			}
			break;
		case 12:
			handleResult(0);
			break;
		case 13:
			this.owner.releaseRecording();
			handleResult((Integer) message.obj);
			break;
		case 14:
			UscLogger.debug("recognizer cancel");
			if (this.owner.listener != null)
			{
			}
			break;
		case 15:
			this.owner.releaseRecording();
			handleResult(-62001);
			break;
		case 21:
			if (this.owner.listener != null)
			{
				this.owner.listener.onEnd();
			}
			break;
		case 22:
			if (this.owner.listener != null)
			{
				int status = (Integer) message.obj;
				this.owner.listener.onStatus(status);
			}
			break;
		case 23:
			// The whole recognition is cancelled, then -30002 is reported.
			this.owner.cancelRecognition();
			handleResult(-30002);
			break;
		case 24:
			if (this.owner.listener != null)
			{
				int volume = (Integer) message.obj;
				this.owner.listener.onVolume(volume);
			}
		}

	}
}
