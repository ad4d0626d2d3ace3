/*
 * Routes broadcasts to LocalAsrSettingActivity by their action. An update-check result is parsed
 * from JSON into offlineDataPackage and may reveal the update tip. Download-service events refresh
 * the state view, and offline data changes refresh the model info. Engine init start and init end
 * both refresh the download button. Each branch returns, so one broadcast triggers at most one
 * refresh.
 */
package cn.gardario.ime.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.gardario.ime.info.OfflineDataInfo;
import cn.gardario.ime.service.CheckUpdateService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.StringReader;

final class OfflineDataReceiver extends BroadcastReceiver {
	final LocalAsrSettingActivity activity;

	OfflineDataReceiver(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (CheckUpdateService.updateAction.equalsIgnoreCase(intent.getAction())) {
			// A missing extra leaves offlineDataPackage null; malformed JSON is logged and also
			// yields null, so no earlier package survives a new check.
			String data = intent.getStringExtra("data");
			try {
				Gson gson = new GsonBuilder().create();
				activity.offlineDataPackage = data == null ? null 
						: gson.fromJson(new StringReader(data),
								OfflineDataInfo.class);
			}
			catch (Exception e) {
				e.printStackTrace();
				activity.offlineDataPackage = null;
			}

			// The update tip is shown only when a parsed package reports hasUpdate.
			// UpdateClickListener uses that visibility as its trigger.
			if (activity.offlineDataPackage != null
					&& activity.offlineDataPackage.hasUpdate) {
				// The tip is only ever made visible here, so a later result without an update
				// leaves an earlier tip as it was.
				activity.updateTip.setVisibility(View.VISIBLE);
			}
			return;
		}
		
		if ("local_asr_download_service_action".equalsIgnoreCase(intent.getAction())) {
			activity.updateStateView();
			return;
		}
		
		if("broadcast_action_offline_data_changed".equalsIgnoreCase(intent.getAction()))
		{
			activity.refreshModelInfo();
			return;
		}
		
		if("yzs_ime_brodcast_action_init_end".equalsIgnoreCase(intent.getAction())) {
			activity.updateDownloadButton();
			return;
		}
		
		if("yzs_ime_brodcast_action_init_start".equalsIgnoreCase(intent.getAction())) {
			activity.updateDownloadButton();
			return;
		}
	}
}
