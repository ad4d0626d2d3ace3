/*
 * Loads the offline model in the background behind a progress dialog, then chooses the recognition
 * mode from the result.
 */
package cn.gardario.ime.setting;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.gardario.ime.util.Logger;

public final class OfflinePackLoadTask extends
		AsyncTask {
	final LocalAsrSettingActivity activity;

	public OfflinePackLoadTask(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}

	private ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object... params) {
		return Boolean.valueOf(activity.imeManager.loadOfflineModel());
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Boolean)result);

		// There are three outcomes. A load that succeeds with the model ready sets mode 2 and
		// stores isOnLineRecognition as false. A load that succeeds without the model ready sets
		// mode 1. A failed load only shows a toast and leaves the mode unchanged.
		if (((Boolean)result).booleanValue()) {
			if (activity.imeManager.isOfflineReady()) {
				Logger.showToast("离线包: 加载完毕");
				activity.imeManager.setRecognitionMode(2);
				KeyboardTypePrefs.getInstance().putBoolean2("isOnLineRecognition",
						false);
			}
			else {
				Logger.showToast("离线包: 加载失败!");
				activity.imeManager.setRecognitionMode(1);
			}
		}
		else {
			Logger.showToast("离线包: 加载失败!");
		}

		activity.updateDownloadButton();
		progressDialog.dismiss();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(activity, "稍侯", "加载离线识别");
	}
}
