package cn.gardario.ime.setting;

import android.content.DialogInterface;

/**
 * Holds the message so the activity can act on the specific error after the dialog is closed.
 */
final class ErrorClickListener implements
		DialogInterface.OnClickListener {
	private final String message;
	final LocalAsrSettingActivity activity;
	
	ErrorClickListener(LocalAsrSettingActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		activity.onErrorClick(message);
	}
}
