/*
 * Button handler that only dismisses its dialog; the activity reference is stored but never read.
 */
package cn.gardario.ime.setting;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final LocalAsrSettingActivity activity;

	DismissClickListener(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
