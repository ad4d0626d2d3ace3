package cn.gardario.asr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers the recognizer's messages to its callback on the main thread.
 */
public final class MessageDispatcher extends Handler {

	private final MessageCallback callback;

	public MessageDispatcher(MessageCallback callback) {
		// Bound to the main looper, so messages are handled on the main thread whichever thread
		// sends them.
		super(Looper.getMainLooper());
		this.callback = callback;
	}

	@Override
	public final void handleMessage(Message msg) {
		callback.onMessage(msg);
	}
}
