/*
 * Dispatches the service's message codes on the looper of the thread that created it. Code 1001
 * starts an InitThread unless initializing is already set, and code 1003 reloads user words only
 * when no initialization is running.
 */
package cn.gardario.ime.service;

import android.os.Handler;
import android.os.Message;

final class InitHandler extends Handler {
	final ImeBackgroundService owner;

	InitHandler(ImeBackgroundService owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1001:
			if (!owner.initializing.get()) {
				// The flag is set before the thread starts, so a second 1001 arriving meanwhile
				// does not spawn another thread.
				owner.initializing.set(true);
				InitThread initThread = new InitThread(this);
				initThread.start();
			}
			break;
		case 1002:
			owner.initializing.get();
			break;
		case 1003:
			if (!owner.initializing.get()) {
				owner.loadUserWords();
			}
			break;
		}
	}
}
