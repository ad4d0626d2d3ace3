package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent (the SDK and its servers are not available):
 * only the member the app calls; it fetches no online configuration.
 */
public class MobclickAgent {

    public static void updateOnlineConfig(Context context) {
    }
}
