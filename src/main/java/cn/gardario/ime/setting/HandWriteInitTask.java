/*
 * Initialises the handwriting engine off the UI thread. Before it runs, the handwriting checkbox
 * is disabled and managed dialog 0 is shown; afterwards the checkbox is enabled again and the
 * dialog is dismissed.
 */
package cn.gardario.ime.setting;

import android.os.AsyncTask;

import com.mibebex.input.ime.Jni;

final class HandWriteInitTask extends AsyncTask {
	final SettingActivity activity;
	
	private HandWriteInitTask(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		//初始化手写识别引擎
		Jni.getInstance().initialize();
		return Boolean.valueOf(true);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Boolean)result);
		activity.handWriteCheckbox.setEnabled(true);
		if (!activity.isFinishing()) {
			try {
				// dismissDialog throws IllegalArgumentException when dialog 0 was never shown
				// through showDialog, and that case is ignored.
				activity.dismissDialog(0);
			}  catch (IllegalArgumentException e) {
				
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.handWriteCheckbox.setEnabled(false);
		activity.showDialog(0, null);
	}

	/**
	 * The byte argument is not read; this constructor only forwards to the private one.
	 */
	HandWriteInitTask(SettingActivity activity, byte marker) {
		this(activity);
	}
}
