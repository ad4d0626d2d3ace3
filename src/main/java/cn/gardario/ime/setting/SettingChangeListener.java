/*
 * When the user-words preference changes, UserWordsTask pushes the new word list to the
 * recognizer; returning true lets the preference keep newValue.
 */
package cn.gardario.ime.setting;

import android.preference.Preference;

final class SettingChangeListener implements
		Preference.OnPreferenceChangeListener {
	final SettingActivity activity;
	
	SettingChangeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// newValue must be a Boolean; it becomes the task's single parameter.
		Boolean enabled = (Boolean) newValue;
		(new UserWordsTask(activity)).execute(new Boolean[] { enabled });
		return true;
	}
}
