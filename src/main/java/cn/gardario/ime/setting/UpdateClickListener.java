package cn.gardario.ime.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import cn.gardario.ime.R;

final class UpdateClickListener implements View.OnClickListener {
	final LocalAsrSettingActivity activity;
	
	UpdateClickListener(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The dialog opens only while the update tip is visible. Hiding it first means a second
		// tap does nothing until the next update broadcast.
		if (activity.updateTip.getVisibility() == View.VISIBLE) {
			activity.updateTip.setVisibility(View.INVISIBLE);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(activity.getString(R.string.app_name));

			// offlineDataPackage is non-null here because the update tip becomes visible only
			// after a successful parse.
			String message = String.format("离线数据有新版本%s(%s)。\n%s",
					new Object[] { activity.offlineDataPackage.version,
							activity.offlineDataPackage.versionInfo,
							activity.offlineDataPackage.description });

			builder.setMessage(message);
			// Note that the download action is on the negative button and cancel is on the
			// positive button.
			builder.setNegativeButton(R.string.local_asr_data_update_ok,
					new DownloadConfirmListener(this));
			builder.setPositiveButton(R.string.local_asr_data_update_canel,
					new CancelClickListener(this));
			Dialog dialog = builder.create();
			dialog.show();
		}
	}
}
