/*
 * Sends a one-shot update check to a server and lets UpdateCallback broadcast any reply. On each
 * start command it first checks the checking flag, and skips the command if a check is already
 * pending. Otherwise it serializes an Info record (model name, minor 0, brief device info) to JSON
 * with Gson, encrypts it with DesUtil and posts it as the check_update parameter through
 * RequestSender. UpdateCallback clears checking in onFinish, and only then will a later command
 * send a new check.
 */
package cn.gardario.ime.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.download.RequestSender;
import cn.gardario.ime.info.Info;
import cn.gardario.ime.util.DesUtil;
import cn.gardario.ime.util.DeviceInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.StringWriter;

/**
 * 这是检查更新提示的服务
 * 
 */
public class CheckUpdateService extends Service {
	/* avoid duplicate checking */
	boolean checking;
	/**
	 * Action that UpdateCallback broadcasts a successful reply under; receivers must register for
	 * this exact string.
	 */
	public static String updateAction = "broadcast_action_check_update";

	/**
	 * One handler instance is reused for every request; it holds this service so it can reset
	 * checking and send broadcasts.
	 */
	final AsyncHttpResponseHandler callback = new UpdateCallback(this);

	public static void start(final Context context) {
		context.startService(new Intent(context, CheckUpdateService.class));
	}

	@Override
	public IBinder onBind(final Intent intent) {
		// no bind
		return null;
	}

	/**
	 * @see android.app.Service#onStartCommand(Intent, int, int)
	 */
	@Override
	public int onStartCommand(final Intent intent, final int flags,
			final int startId) {
		// skip while a check is still running
		if (!checking) {
			checking = true;

			Info info = new Info();
			// model name
			info.name = SpeechRecognizer.getInstance().getModelManager().model;
			info.minor = 0;
			info.value = DeviceInfo.getBriefInfo();

			Gson gson = new GsonBuilder().create();
			Class type = info.getClass();
			StringWriter writer = new StringWriter();
			gson.toJson(info, type, writer);
			String json = writer.toString();
			String securityString = json;
			try {
				// encrypt
				securityString = DesUtil.encrypt(
						"YOUR_ENCRYPTION_KEY", json);
			} catch (Exception e) {
				e.printStackTrace();
			}

			RequestParams params = new RequestParams();
			params.put("check_update", securityString);
			RequestSender.send("", params, callback);

		}

		return super.onStartCommand(intent, flags, startId);
	}
}
