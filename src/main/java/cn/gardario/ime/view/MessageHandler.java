/*
 * Runs the keyboard view's posted messages on this handler's thread: showing or hiding the key
 * preview, repeating a held key, and passing codes 4 and 5 to static methods of MyKeyboardView.
 */
package cn.gardario.ime.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MessageHandler extends Handler {

	final MyKeyboardView view;

	MessageHandler(MyKeyboardView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case MyKeyboardView.MSG_SHOW_PREVIEW:
			view.showKey(msg.arg1);
			break;
		case MyKeyboardView.MSG_REMOVE_PREVIEW:
			view.previewText.setVisibility(View.INVISIBLE);
			break;
		case MyKeyboardView.MSG_REPEAT:
			// Keep repeating while the key is held
			if (view.repeatKey()) {
				// The chain stops as soon as repeatKey returns false; the 50 ms delay sets the
				// repeat rate.
				sendMessageDelayed(Message.obtain(this, MyKeyboardView.MSG_REPEAT), 50L);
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
