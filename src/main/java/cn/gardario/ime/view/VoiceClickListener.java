package cn.gardario.ime.view;

import android.view.View;

import cn.gardario.ime.AsrState;
import cn.gardario.ime.util.Logger;

final class VoiceClickListener implements View.OnClickListener {

	final VoiceContainer container;

	VoiceClickListener(VoiceContainer voiceContainer) {
		container = voiceContainer;
	}

	@Override
	public final void onClick(View view) {
		// Clicks do nothing while the container is hidden. In the error
		// state a click starts the engine, in the started state it stops it, and any other state
		// is ignored.
		if (container.getVisibility() == View.VISIBLE) {
			if (container.engine.state == AsrState.ASR_ERR) {
				Logger.logObjects(new Object[] { "voiceContainer.setOnClickListener start" });
				container.engine.startListening();
			} else if (container.engine.state == AsrState.ASR_START) {
				Logger.logObjects(new Object[] { "voiceContainer.setOnClickListener stop" });
				container.engine.stopListening();
			}
		}
	}

}
