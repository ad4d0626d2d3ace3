package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK's UmengUpdateAgent (the SDK and its update server are not
 * available): only the members the app calls. There is no server, so an update check does nothing.
 */
public class UmengUpdateAgent {

    public static void update(Context context) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
    }
}
