/*
 * Wraps the app's default SharedPreferences with string and boolean accessors. init must run first
 * because every accessor reads the prefs field it sets. Writes are committed before the put method
 * returns.
 */
package cn.gardario.ime.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
	protected SharedPreferences prefs;

	public final void init(Context context) {
		// Subclasses such as KeyboardTypePrefs use this same field, so one init call serves all of
		// their accessors.
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public final void putString2(String key, String value) {
		// commit writes to storage synchronously, so a read right after this call sees the new
		// value.
		prefs.edit().putString(key, value).commit();
	}

	public final void putBoolean2(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public final boolean getBoolean(String key) {
		// A key that was never written reads as true.
		return prefs.getBoolean(key, true);
	}

	public final String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}
}
