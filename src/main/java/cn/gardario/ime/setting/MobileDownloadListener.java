package cn.gardario.ime.setting;

import android.content.DialogInterface;

/**
 * Holds the download URL so the activity can start the download over mobile data once the
 * dialog is closed.
 */
final class MobileDownloadListener implements
		DialogInterface.OnClickListener {
	private final String url;
	final LocalAsrSettingActivity activity;
	
	MobileDownloadListener(LocalAsrSettingActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		// The URL is the one given at construction, whichever button was pressed.
		activity.onMobileDownloadConfirmed(url);
	}
}
