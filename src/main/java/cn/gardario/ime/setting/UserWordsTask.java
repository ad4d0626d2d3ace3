/*
 * Sends the recognizer its user word list in the background. The user-words checkbox is disabled
 * and managed dialog 1 is shown until the call ends.
 */
package cn.gardario.ime.setting;

import android.os.AsyncTask;

import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.util.ContactNameLoader;

import java.util.ArrayList;
import java.util.List;

public final class UserWordsTask extends AsyncTask {
	final SettingActivity activity;
	
	public UserWordsTask(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Boolean[] containNames = (Boolean[]) params;
		List<String> list = new ArrayList<String>();
		// params must hold at least one Boolean; false sends an empty list instead of the contact
		// names.
		if (containNames[0]) {
			list = ContactNameLoader.getInstance()
					.getContactNames(activity.getApplicationContext());
		}
		
		boolean status = SpeechRecognizer.getInstance().setUserWords(list);
		return status;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Boolean)result);

		activity.userWordsCheckbox.setEnabled(true);
		if (!activity.isFinishing()) {
			try {
				// An IllegalArgumentException, thrown when dialog 1 was never shown through
				// showDialog, is ignored.
				activity.dismissDialog(1);
			} catch (IllegalArgumentException e) {
				
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		activity.userWordsCheckbox.setEnabled(false);
		activity.showDialog(1, null);
	}
}
