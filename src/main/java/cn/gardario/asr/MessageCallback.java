/*
 * Receives each message that MessageDispatcher hands over on the main thread.
 */
package cn.gardario.asr;

import android.os.Message;

public interface MessageCallback {

	void onMessage(Message message);
}
