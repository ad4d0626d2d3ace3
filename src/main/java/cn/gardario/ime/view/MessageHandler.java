package cn.gardario.ime.view;

import android.os.Handler;
import android.os.Message;

/**
 * Message codes: 1 shows the preview for the key index in arg1, 2 makes the preview text
 * INVISIBLE, 3 repeats the held key, and 4 and 5 are passed on to the view.
 */
final class MessageHandler extends Handler {

	final MyKeyboardView view;

	MessageHandler(MyKeyboardView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			view.showKey(msg.arg1);
			break;
		case 2:
			view.previewText.setVisibility(4);
			break;
		case 3:
			// Keep repeating while the key is held
			if (view.repeatKey()) {
				// Re-posts itself every 50 ms until repeatKey returns false.
				sendMessageDelayed(Message.obtain(this, 3), 50L);
			}
			break;
		case 4:
			MyKeyboardView.handleObject(view);
			break;
		case 5:
			MyKeyboardView.handleAction(view);
			break;
		default:
			break;
		}
	}
}
