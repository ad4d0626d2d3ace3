/*
 * Confirm callback for the tip about switching to offline recognition when there is no network;
 * confirming starts the owner's engine.
 */
package cn.gardario.ime;

import cn.gardario.ime.view.TipConfirmListener;

/**
 * 无网络时自动改为离线识别提示的确认回调
 * @see cn.gardario.ime.view.TipPopup
 * @see cn.gardario.ime.view.TipConfirmListener
 */
final class OfflineSwitchListener implements TipConfirmListener {
	
	final SpeechRecognizer owner;
	
	OfflineSwitchListener(SpeechRecognizer speechRecognizer) {
		owner = speechRecognizer;
	}

	@Override
	public final void onConfirm() {
		owner.startEngine();
	}

}
