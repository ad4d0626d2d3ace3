/*
 * Singleton whose static updateOnlineConfig hands the context to Umeng's MobclickAgent to refresh
 * online settings; init currently does nothing.
 */
package cn.gardario.ime.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class ConfigManager {

    private final static ConfigManager instance = new ConfigManager();

    private ConfigManager() {}

    public static ConfigManager getInstance() {
        return instance;
    }

    public static void updateOnlineConfig(Context context) {
        MobclickAgent.updateOnlineConfig(context);
    }

    public static void init() {

    }
}
