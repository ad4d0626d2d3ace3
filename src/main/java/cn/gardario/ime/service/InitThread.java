/*
 * Runs the model initialization started by message 1001 between a start and an end broadcast. It
 * initializes the models and loads the offline model when the model manager reports valid models
 * but the offline engine is not ready. It then initializes again and clears the service's
 * initializing flag before the end broadcast, so a receiver of that broadcast sees isInitializing
 * return false.
 */
package cn.gardario.ime.service;

import android.content.Intent;

import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.util.Logger;

final class InitThread extends Thread {
	final InitHandler handler;

	InitThread(InitHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public final void run() {
		ImeBackgroundService service = handler.owner;
		Logger.logDebug(ImeBackgroundService.TAG,
				"YZS_IME_BRODCAST_ACTION_INIT_START");
		service.sendBroadcast(new Intent(
				"yzs_ime_brodcast_action_init_start"));
		service.initializing.set(true);
		SpeechRecognizer.getInstance().initModels();
		if (SpeechRecognizer.getInstance().getModelManager().valid) {
			if (!SpeechRecognizer.getInstance().isOfflineReady()) {
				SpeechRecognizer.getInstance().loadOfflineModel();
			}
		}
		SpeechRecognizer.getInstance().initModels();
		service.initializing.set(false);
		service.sendBroadcast(new Intent(
				"yzs_ime_brodcast_action_init_end"));
		Logger.logDebug(ImeBackgroundService.TAG,
				"YZS_IME_BRODCAST_ACTION_INIT_END");
	}
}
