/*
 * Broadcast receiver that refreshes the settings screen's local recognition summary when the
 * model-load-end action arrives.
 */
package cn.gardario.ime.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ModelLoadReceiver extends BroadcastReceiver {
	final SettingActivity activity;
	
	ModelLoadReceiver(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// The action string is compared ignoring case, and any other action is ignored.
		if ("yzs_ime_brodcast_action_load_model_end"
				.equalsIgnoreCase(intent.getAction())) {
			activity.refreshLocalAsrSummary();
		}
	}
}
