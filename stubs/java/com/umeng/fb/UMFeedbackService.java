package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.a.d;

/**
 * Stand-in for the Umeng feedback SDK's UMFeedbackService (the SDK and its server are not
 * available): only the members the app calls. There is no server, so no reply ever arrives;
 * opening the feedback resends the replies stored as failed (com.umeng.fb.a.d).
 */
public class UMFeedbackService {

    public static void enableNewReplyNotification(Context context, NotificationType type) {
    }

    public static void openUmengFeedbackSDK(Context context) {
        new d(context).start();
    }
}
