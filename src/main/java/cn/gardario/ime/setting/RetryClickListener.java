/*
 * Retry button handler that dismisses its dialog, then refreshes the download button so the user
 * can start over.
 */
package cn.gardario.ime.setting;

import android.content.DialogInterface;

final class RetryClickListener implements
		DialogInterface.OnClickListener {
	final LocalAsrSettingActivity activity;
	
	RetryClickListener(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.updateDownloadButton();
	}
}
