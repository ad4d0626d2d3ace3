/*
 * Removes the installed offline pack and puts recognition back in online mode. onPreExecute hides
 * the delete button and shows a progress dialog, and doInBackground releases the local engine.
 * onPostExecute, on the UI thread, deletes the files, reinitialises the models, sets mode 1,
 * stores isOnLineRecognition as true, refreshes the button and dismisses the dialog.
 */
package cn.gardario.ime.setting;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import cn.gardario.ime.SpeechRecognizer;

import java.io.File;

public final class OfflinePackDeleteTask extends
		AsyncTask {
	final LocalAsrSettingActivity activity;

	public OfflinePackDeleteTask(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}

	private ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object... params) {
		// The release runs first; onPostExecute deletes files only after this returns.
		activity.imeManager.releaseLocal();
		return Boolean.valueOf(true);
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Boolean)result);
		activity.readyText.setVisibility(View.INVISIBLE);
		activity.downloadProgressView.setVisibility(View.VISIBLE);
		activity.deleteButton.setVisibility(View.INVISIBLE);
		File file = new File(SpeechRecognizer.asrFixDir);

		if (file.exists()) {
			if (file.isDirectory()) {
				String names[] = file.list();
				int count = names.length;

				// Only the direct entries are deleted, and the directory itself is kept;
				// File.delete fails on a non-empty subdirectory.
				for (int i = 0; i < count; i++) {
					String name = names[i];
					(new File((new StringBuilder(
							String.valueOf(SpeechRecognizer.asrFixDir)))
							.append("/").append(name)
							.toString())).delete();
				}
			}
			else {
				file.delete();
			}
		}

		activity.imeManager.initModels();
		activity.imeManager.setRecognitionMode(1);
		KeyboardTypePrefs.getInstance().putBoolean2("isOnLineRecognition",
				true);
		activity.updateDownloadButton();
		// progressDialog is set only in onPreExecute, which always runs before this.
		progressDialog.dismiss();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.deleteButton.setVisibility(View.INVISIBLE);
		progressDialog = ProgressDialog.show(activity, "稍候",
				"删除离线识别...");
	}
}
