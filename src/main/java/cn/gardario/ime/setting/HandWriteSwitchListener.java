/*
 * Turning the handwriting preference on starts HandWriteInitTask, and turning it off releases the
 * engine at once.
 */
package cn.gardario.ime.setting;

import android.preference.Preference;

import com.mibebex.input.ime.Jni;

final class HandWriteSwitchListener implements
		Preference.OnPreferenceChangeListener {
	final SettingActivity activity;
	
	HandWriteSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		if (((Boolean) newValue).booleanValue()) {
			(new HandWriteInitTask(activity, (byte) 0)).execute(new Boolean[0]);
		}
		else {
			Jni.getInstance().release();
		}
		// Returning true lets the preference store newValue.
		return true;
	}
}
