/*
 * Handles the local-recognition toggle in the voice container, switching the recognizer between
 * mode 2 (offline) and mode 1 (online) and saving the choice under "isOnLineRecognition". A
 * checked toggle switches to offline only when the recognizer reports offline readiness; otherwise
 * it opens the offline-recognition settings activity. An unchecked toggle switches to online
 * unless the network is unavailable. Clicks while the container is hidden do nothing.
 */
package cn.gardario.ime.view;

import android.content.Intent;
import android.view.View;

import cn.gardario.ime.App;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.setting.LocalAsrSettingActivity;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.NetworkUtil;

final class LocalAsrToggleListener implements View.OnClickListener
{
    final VoiceContainer rootView;

    LocalAsrToggleListener(VoiceContainer rootView)
    {
        this.rootView  = rootView;
    }

    public final void onClick(View v)
    {
        if (this.rootView.getVisibility() != View.VISIBLE)
            return;

        Logger.logObjects(new Object[] { "toggleButtonLocalAsr onclick " + this.rootView.localAsrToggle.isChecked() });
        long l = Logger.startTiming();
        SpeechRecognizer sr = SpeechRecognizer.getInstance();

        if (this.rootView.localAsrToggle.isChecked())
        {
            if (sr.isOfflineReady())
            {
                Logger.logTiming(l, Logger.endTiming());
                Logger.showToast("切换到离线语音识别");
                this.rootView.localAsrToggle.setChecked(true);
                KeyboardTypePrefs.getInstance().putBoolean2("isOnLineRecognition", false);
                sr.setRecognitionMode(2);
                this.rootView.show();
            }
            else
            {
                Logger.logTiming(l, Logger.endTiming());
                Logger.showToast("请启用离线识别");
                Intent intent = new Intent(App.getInstance(), LocalAsrSettingActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getInstance().startActivity(intent);
            }
        }
        else if (NetworkUtil.isNetworkUnavailable())
        {
            Logger.logTiming(l, Logger.endTiming());
            // With no network the switch to online is refused. The toggle is checked again, and
            // both the recognizer mode and the saved preference keep their earlier values.
            this.rootView.localAsrToggle.setChecked(true);
            Logger.showToast("无数据连接。请连网后再试");
        }
        else
        {
            Logger.logTiming(l, Logger.endTiming());
            Logger.showToast("切换到在线语音识别");
            this.rootView.localAsrToggle.setChecked(false);
            KeyboardTypePrefs.getInstance().putBoolean2("isOnLineRecognition", true);
            sr.setRecognitionMode(1);
            this.rootView.show();
        }

        // This final timing log runs after every branch, so each branch's elapsed time is logged
        // twice.
        Logger.logTiming("toggleButtonLocalAsr onclick", l, Logger.endTiming());
    }
}
