/*
 * Dialog button handler that closes the dialog first, then starts OfflinePackDeleteTask, which
 * releases the local engine in the background and removes the pack files afterwards.
 */
package cn.gardario.ime.setting;

import android.content.DialogInterface;

/**
 * Deletes the installed offline pack once the user confirms.
 */
final class DeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final LocalAsrSettingActivity activity;
	
	DeleteConfirmListener(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		new OfflinePackDeleteTask(activity).execute(new String[0]);
	}
}
