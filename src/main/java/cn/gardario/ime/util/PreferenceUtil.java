/*
 * Static wrapper over one private SharedPreferences file named after AppConstants.PACKAGE_NAME.
 * The file is opened when the class loads and is used to read and write ints.
 */
package cn.gardario.ime.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.gardario.ime.App;

public final class PreferenceUtil {
    private static SharedPreferences preferences = App.getContext().getSharedPreferences(
            AppConstants.PACKAGE_NAME, Context.MODE_PRIVATE);

    public static int getInt(String key,int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key,int value) {
        // commit writes synchronously and blocks the caller until the value is stored. Its boolean
        // result is ignored.
        preferences.edit().putInt(key, value).commit();
    }
}
