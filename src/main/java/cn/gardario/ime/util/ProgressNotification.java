/*
 * Singleton that shows one status notification, reusing a single RemoteViews layout. Each show
 * method switches which layout parts are visible and fills their texts. postNotification then
 * wraps that view in a Notification and posts it under one fixed id, so each call replaces the
 * previous notification. Tapping the notification opens LocalAsrSettingActivity.
 */
package cn.gardario.ime.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.setting.LocalAsrSettingActivity;

public final class ProgressNotification {

    /**
     * Created eagerly when the class loads, so App.getContext() must already be available at that
     * point.
     */
    private static ProgressNotification INSTANCE = new ProgressNotification();
    private NotificationManager nm;
    /**
     * Created on the first show call and kept afterwards. Values set by one call stay in the view
     * until another call overwrites them, such as the percentage text.
     */
    private RemoteViews remoteViews;

    private ProgressNotification() {
        nm = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static ProgressNotification getInstance() {
        return INSTANCE;
    }
    
    /**
     * With hideIcon true the notification cancels itself on tap. With false it survives clear-all,
     * which is how the progress variant is posted. The constant id 543760 makes notify replace any
     * earlier notification from this class.
     */
    private void postNotification(Context context, boolean hideIcon) {
        Notification n = new Notification(R.drawable.ic_launcher_24_white, App.getContext().getString(R.string.app_name), System.currentTimeMillis());
        if (hideIcon) {
            n.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            n.flags |= Notification.FLAG_NO_CLEAR;
        }

        n.contentView = remoteViews;
        Intent intent = new Intent(context, LocalAsrSettingActivity.class);
        // CLEAR_TASK together with NEW_TASK starts the activity as a fresh task. NEW_TASK is
        // required when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it with
        // the new intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        n.contentIntent = pendingIntent;
        nm.notify(543760, n);
    }

    public void showResultNotification(Context context, int resId) {
        String title = App.getContext().getString(R.string.app_name);
        String description = App.getContext().getString(resId);

        if(remoteViews == null) {
            remoteViews = new RemoteViews(App.getContext().getPackageName(), R.layout.notification_download);
        }
        
        remoteViews.setViewVisibility(R.id.notification_content_default, View.VISIBLE);
        // Result mode hides both the standalone text and the progress bar, leaving only the title
        // and description.
        remoteViews.setViewVisibility(R.id.notification_content_alone, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.notification_progress, View.INVISIBLE);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_content, description);

        postNotification(context, true);
    }
    
    public void showProgressNotification(Context context,int resId,int percentage) {
        String title = App.getContext().getString(R.string.app_name);
        String description = App.getContext().getString(resId);

        if(remoteViews == null) {
            remoteViews = new RemoteViews(App.getContext().getPackageName(), R.layout.notification_download);
        }
        
        remoteViews.setViewVisibility(R.id.notification_content_default, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.notification_content_alone, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.notification_progress, View.VISIBLE);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_content, description);
        // The bar's maximum is 100, so percentage is read as 0..100. For example, 42 shows "42%"
        // and a bar filled to 42 of 100.
        remoteViews.setTextViewText(R.id.notification_percentage, "" + percentage + "%");
        remoteViews.setProgressBar(R.id.notification_progress, 100, percentage, false);

        postNotification(context, false);
    }
    

    public void showMessageNotification(Context context, String message) {
        if(remoteViews == null) {
            remoteViews = new RemoteViews(App.getContext().getPackageName(), R.layout.notification_download);
        }
        
        // Message mode swaps the default content for the standalone text. The visibility of
        // notification_progress is not changed here.
        remoteViews.setViewVisibility(R.id.notification_content_default, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.notification_content_alone, View.VISIBLE);
        remoteViews.setTextViewText(R.id.notification_content_alone, message);
        postNotification(context, true);

    }
    
    /**
     * Resolves the string resource, then delegates to the String overload.
     */
    public void showMessageNotification(Context context, int resId) {
        String message = App.getContext().getString(resId);
        showMessageNotification(context, message);
    }
}
