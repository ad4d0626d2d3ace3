/*
 * Dialog button handler that closes the dialog before asking LocalAsrSettingActivity to start
 * downloading the offline pack.
 */
package cn.gardario.ime.setting;

import android.content.DialogInterface;

final class StartDownloadListener implements
		DialogInterface.OnClickListener {
	final LocalAsrSettingActivity activity;
	
	StartDownloadListener(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		activity.startDownload();
	}
}
