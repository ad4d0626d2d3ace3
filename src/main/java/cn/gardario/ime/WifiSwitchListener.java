/*
 * Confirm callback for the tip about preferring online recognition on Wi-Fi; confirming starts the
 * owner's engine.
 */
package cn.gardario.ime;

import cn.gardario.ime.view.TipConfirmListener;

/**
 * WIFI下优先使用在线识别提示的确认回调
 */
final class WifiSwitchListener implements TipConfirmListener {
	
	final SpeechRecognizer owner;
	
	WifiSwitchListener(SpeechRecognizer speechRecognizer) {
		owner = speechRecognizer;
	}
	
	@Override
	public final void onConfirm() {
		owner.startEngine();
	}

}
