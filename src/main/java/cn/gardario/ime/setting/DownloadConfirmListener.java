/*
 * Accepting the update dialog closes it and asks LocalAsrDownloadService to fetch the new pack.
 */
package cn.gardario.ime.setting;

import android.content.DialogInterface;

import cn.gardario.ime.service.LocalAsrDownloadService;

final class DownloadConfirmListener implements
		DialogInterface.OnClickListener {
	final UpdateClickListener parent;
	
	DownloadConfirmListener(UpdateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		// downloadUrl comes from offlineDataPackage, which OfflineDataReceiver sets and
		// UpdateClickListener reads before wiring this button.
		LocalAsrDownloadService.startUpdate(
				parent.activity,
				parent.activity.offlineDataPackage.downloadUrl);
	}
}
