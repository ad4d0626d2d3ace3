/*
 * Downloads the offline speech model package in the background and reports each stage through a
 * broadcast and a notification. Static helpers start the service with an action extra for starting
 * or cancelling a first download or an update, and set the static updating flag that picks
 * notification texts. onStartCommand creates a ModelDownloader, which calls back into the
 * DownloadListener methods. Each callback writes the shared static state, then calls notifyState.
 * The static downloading flag allows one download at a time; onResult clears it and stops the
 * service.
 */
package cn.gardario.ime.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.gardario.core.UscError;
import cn.gardario.ime.R;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.download.DownloadListener;
import cn.gardario.ime.download.ModelDownloader;
import cn.gardario.ime.util.DownloadStatus;
import cn.gardario.ime.util.DownloadTask;
import cn.gardario.ime.util.ProgressNotification;

import java.io.File;

public class LocalAsrDownloadService extends Service implements DownloadListener {

    private ModelDownloader downloader;
    /**
     * Static so the guard persists across start commands; set in onStartCommand and cleared only
     * in onResult.
     */
    public static boolean downloading = false;
    /**
     * Reflects the most recent static helper call, which may differ from the kind of download
     * actually running.
     */
    public static boolean updating = false;
    /**
     * Shared progress, status and error, readable by other components after the
     * local_asr_download_service_action broadcast.
     */
    public static DownloadTask state = new DownloadTask();

    public static void startDownload(Context context, String url) {
        updating = false;
        Intent intent = new Intent(context, LocalAsrDownloadService.class);
        intent.putExtra("action", "start_download");
        intent.putExtra("download_url", url);
        context.startService(intent);
    }

    public static void cancelDownload(Context context) {
        updating = false;
        Intent intent = new Intent(context, LocalAsrDownloadService.class);
        intent.putExtra("action", "canel_download");
        context.startService(intent);
    }

    public static void startUpdate(Context context, String url) {
        updating = true;
        Intent intent = new Intent(context, LocalAsrDownloadService.class);
        intent.putExtra("action", "start_download_update");
        intent.putExtra("download_url", url);
        context.startService(intent);
    }

    public static void cancelUpdate(Context context) {
        updating = true;
        Intent intent = new Intent(context, LocalAsrDownloadService.class);
        intent.putExtra("action", "canel_download_update");
        context.startService(intent);
    }

    /**
     * Any previous downloader is detached before a new one replaces it.
     */
    private void startDownloadTask(String url, String savePath, String tmpPath) {
        if (downloader != null) {
            downloader.detach();
        }
        downloader = new ModelDownloader();
        downloader.download(this, url, savePath, tmpPath);
    }

    private void cancelCurrent() {
        if (downloader != null) {
            downloader.cancel();
        }
    }

    /**
     * Broadcasts before notifying so listeners can read state. START and DOWNLOADING pick update
     * or download texts by updating, and END reports either success or the stored error message.
     */
    private void notifyState() {
        sendBroadcast(new Intent("local_asr_download_service_action"));
        switch (state.state) {
            case START:
                if(updating) {
                    ProgressNotification.getInstance().showResultNotification(this, R.string.local_asr_action_update_start);
                } else {
                    ProgressNotification.getInstance().showResultNotification(this, R.string.local_asr_action_download_start);
                }
                break;
            case DOWNLOADING:
                if(updating) {
                    ProgressNotification.getInstance().showProgressNotification(this, R.string.local_asr_action_updating, state.progress);
                } else {
                    ProgressNotification.getInstance().showProgressNotification(this, R.string.notification_download_title, state.progress);
                }
                break;
            case UN_ZIP:
                ProgressNotification.getInstance().showResultNotification(this, R.string.notification_toast_loading_success);
                break;
            case ENABLE_USE:
                ProgressNotification.getInstance().showResultNotification(this, R.string.local_asr_action_enable_use);
                break;
            case END:
                // Error code 0 means success. If the models still are not valid, the asrFixDir
                // directory is deleted and the models re-initialized before the alternative
                // message is shown.
                if (state.errorCode == 0) {
                    if(SpeechRecognizer.getInstance().getModelManager().valid) {
                        ProgressNotification.getInstance().showMessageNotification(this, R.string.local_asr_download_success);
                    } else {
                        String dirPath = SpeechRecognizer.asrFixDir;
                        File appFileDir = new File(dirPath);
                        if (appFileDir.exists()) {
                        	appFileDir.delete();
                        }
                        SpeechRecognizer.getInstance().initModels();
                        ProgressNotification.getInstance().showMessageNotification(this, R.string.notification_toast_loading_has_updated);
                    }
                } else {
                    ProgressNotification.getInstance().showMessageNotification(this, state.errorMessage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPrepare() {
        state.state = DownloadStatus.START;
        notifyState();
    }

    @Override
    public final void onProgress(long total, long current) {
        state.state = DownloadStatus.DOWNLOADING;
        int pro;
        // A negative total shows 0. Otherwise the percentage is computed in long before the cast,
        // e.g. total 2,000,000 and current 500,000 give 50,000,000 / 2,000,000 = 25.
        if (total < 0) {
            pro = 0;
        } else {
            long s = current * 100;
            pro = (int) (s / total);
        }
        state.progress = pro;
        notifyState();
    }

    @Override
    public final void onInstall() {
        state.state = DownloadStatus.ENABLE_USE;
        notifyState();
    }

    @Override
    public final void onUnzip() {
        state.state = DownloadStatus.UN_ZIP;
        notifyState();
    }

    @Override
    public final void onResult(UscError result) {
        // Re-initialized first so the END branch of notifyState checks validity after initModels
        // has run.
        SpeechRecognizer.getInstance().initModels();
        downloading = false;
        // A non-null result carries the failure code and message for the END notification; null
        // resets error and progress.
        if(result != null) {
            state.errorCode = result.code;
            state.errorMessage = result.message;
        } else {
            state.errorCode = 0;
            state.errorMessage = "";
            state.progress = 0;
            state.state = DownloadStatus.IDLE;
        }
        // END is set in both branches, replacing the IDLE assigned above.
        state.state = DownloadStatus.END;
        notifyState();
        stopSelf();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start is ignored while a download runs, and a cancel is acted on only during one.
        // Updates use their own zip and temporary names, separate from the first-download paths.
        if (intent != null && intent.getStringExtra("action").equalsIgnoreCase("start_download")) {
            if (!downloading) {
                downloading = true;
                startDownloadTask(intent.getStringExtra("download_url"), SpeechRecognizer.asrFixDir + "models.dat.zip", "models.temp.dat");
            } 
        } else if (intent!=null && intent.getStringExtra("action").equalsIgnoreCase("canel_download")) {
            if (downloading) {
                cancelCurrent();
            }
        }
        if (intent!=null && intent.getStringExtra("action").equalsIgnoreCase("start_download_update")) {
            if (!downloading) {
                downloading = true;
                startDownloadTask(intent.getStringExtra("download_url"), SpeechRecognizer.asrFixDir + "models.dat.update.zip", "models.update.temp.dat");
            } 
        } else if (intent!=null && intent.getStringExtra("action").equalsIgnoreCase("canel_download_update")) {
            if (downloading) {
                cancelCurrent();
            }
        }
        // With START_NOT_STICKY, the system does not restart the service after the process is
        // killed, so an interrupted download must be started again by a caller.
        return Service.START_NOT_STICKY;
    }
}
