package cn.gardario.ime.setting;

import android.content.DialogInterface;

/**
 * The existing offline pack is deleted before a new download begins.
 */
final class StartDownloadClickListener implements
		DialogInterface.OnClickListener {
	final LocalAsrSettingActivity activity;
	
	StartDownloadClickListener(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		new OfflinePackDeleteTask(activity).execute(new String[0]);
	}
}
