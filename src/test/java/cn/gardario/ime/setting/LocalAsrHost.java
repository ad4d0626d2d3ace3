package cn.gardario.ime.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.gardario.ime.R;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.service.LocalAsrDownloadService;
import cn.gardario.ime.util.AppConstants;
import cn.gardario.ime.util.DownloadTask;
import cn.gardario.ime.view.LocalAsrDownloadProgressView;
import cn.gardario.stub.StubServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Plays the system's part for the offline speech model screen: the stand-in server that the
 * model and update-check hosts are pointed at, the network, the services the screen starts
 * (delivered to one running instance each, as the system does), the main thread, and the
 * notification shade (each new text of the download notification is kept in {@link #notes}).
 */
public class LocalAsrHost {

	/**
	 * Shared by every host: the server starts on the first construction and is not stopped here,
	 * so all later hosts reuse its port.
	 */
	private static int port;

	public final Application app = RuntimeEnvironment.getApplication();
	public final List<String> notes = new ArrayList<>();
	public ActivityController<LocalAsrSettingActivity> controller;
	public LocalAsrSettingActivity activity;
	private final Map<Class<?>, Service> services = new HashMap<>();
	private int startId;
	private String lastNote;

	/** Starts the stand-in server once and points the hosts at it; no model installed, mobile data. */
	public LocalAsrHost() throws IOException {
		// Locked on the class so two hosts built at once cannot start two servers; 0 means none
		// started yet.
		synchronized (LocalAsrHost.class) {
			if (port == 0) {
				port = StubServer.start();
			}
		}
		System.setProperty(AppConstants.SERVER_PROPERTY, server());
		// Cleared before the network is set and any screen opens, so nothing from an earlier test
		// shows.
		clean();
		network(ConnectivityManager.TYPE_MOBILE);
	}

	/** No model in memory or on the card, no download going on. */
	public static void clean() {
		// The model is released before its files go and initModels runs after, so the in-memory
		// model matches the emptied folder.
		SpeechRecognizer.getInstance().releaseLocal();
		File[] files = new File(SpeechRecognizer.asrFixDir).listFiles();
		// listFiles gives null when the folder does not exist, which counts as already clean.
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		SpeechRecognizer.getInstance().initModels();
		LocalAsrDownloadService.downloading = false;
		LocalAsrDownloadService.updating = false;
		// A fresh task resets the state and errorCode the tests read.
		LocalAsrDownloadService.state = new DownloadTask();
	}

	public static String server() {
		return "http://127.0.0.1:" + port;
	}

	/** A model already downloaded (not loaded) in the folder the app and the engine use. */
	public void install(byte[] model) throws IOException {
		// mkdirs does nothing if the folder exists; Files.write replaces any earlier models.dat.
		new File(SpeechRecognizer.asrFixDir).mkdirs();
		java.nio.file.Files.write(new File(SpeechRecognizer.asrFixDir, "models.dat").toPath(), model);
	}

	/** The active network: ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, or -1 for none. */
	public void network(int type) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The Wi-Fi entry is always registered but connected only for TYPE_WIFI; any type other
		// than Wi-Fi or mobile, such as -1, leaves no active network.
		boolean wifiOn = type == ConnectivityManager.TYPE_WIFI;
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(wifiOn ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, wifiOn);
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, true);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifiOn ? wifi : type == ConnectivityManager.TYPE_MOBILE ? mobile : null);
	}

	public LocalAsrSettingActivity open() {
		// setup() takes the screen through create, start, resume and visible; pump then handles
		// any service the screen started on open.
		controller = Robolectric.buildActivity(LocalAsrSettingActivity.class).setup();
		activity = controller.get();
		pump();
		return activity;
	}

	public LocalAsrDownloadProgressView button() {
		return (LocalAsrDownloadProgressView) activity.findViewById(R.id.local_asr_action);
	}

	public String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Taps a button of the dialog on top. */
	public AlertDialog dialog(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		pump();
		return dialog;
	}

	/** One turn of the system: started services delivered, the main thread run, the shade read. */
	public void pump() {
		Intent intent;
		// Each intent goes to the one live instance of its class, created on first start; startId
		// rises with every delivery.
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			try {
				@SuppressWarnings("unchecked")
				Class<Service> type = (Class<Service>) Class.forName(intent.getComponent().getClassName());
				Service service = services.get(type);
				if (service == null) {
					service = Robolectric.buildService(type, intent).create().get();
					services.put(type, service);
				}
				service.onStartCommand(intent, 0, ++startId);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		// Services that called stopSelf are dropped, so their next start builds a new instance.
		services.values().removeIf(s -> shadowOf(s).isStoppedBySelf());
		// Runs after delivery so whatever the services posted to the main thread runs in this same
		// turn.
		shadowOf(Looper.getMainLooper()).idle();
		String note = note();
		// Only a change is kept, so a repeated progress line is listed once; lastNote turns null
		// when the notification goes, and the same text can then be listed again.
		if (note != null && !note.equals(lastNote)) {
			notes.add(note);
		}
		lastNote = note;
	}

	/** Runs the system until the condition holds (at most 20 s). */
	public void until(BooleanSupplier condition) throws InterruptedException {
		if (!within(condition, 20000)) {
			throw new AssertionError("timed out; notifications " + notes);
		}
	}

	/** Runs the system until the condition holds or the time is up; whether it holds. */
	public boolean within(BooleanSupplier condition, long ms) throws InterruptedException {
		// Wall-clock deadline. The condition is tested after one pump even when ms is 0, and the
		// 10 ms sleep lets background download threads move between pumps.
		long end = System.currentTimeMillis() + ms;
		pump();
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(10);
			pump();
		}
		return true;
	}

	private boolean dialogShown() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing();
	}

	/** The user's part for the launcher: "button" (or "true"), "update" or "delete"; waits for its end. */
	public void press(String what) throws InterruptedException {
		if (what.equals("button") || what.equals("true")) {
			System.out.println("PRESS " + button().getText());
			button().performClick();
			pump();
			// the warnings: take the choice that downloads (下载, 现在下载), else the only one
			while (dialogShown() && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog)) {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				System.out.println("DIALOG " + shadowOf(dialog).getMessage());
				int which = dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString().contains("下载")
						? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE;
				System.out.println("DIALOG PRESS " + dialog.getButton(which).getText());
				dialog(which);
			}
		} else if (what.equals("update")) {
			System.out.println("REOPEN");
			// The screen is closed and reopened to get the update tip; if none shows within 10 s,
			// the method returns without the final wait.
			controller.pause().stop().destroy();
			open();
			if (!within(() -> shown(R.id.local_asr_setting_update_tips), 10000)) {
				System.out.println("NO UPDATE TIP");
				return;
			}
			print("TIP SHOWN");
			activity.findViewById(R.id.local_asr_setting_logo).performClick();
			pump();
			System.out.println("DIALOG " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			dialog(AlertDialog.BUTTON_NEGATIVE);
		} else if (what.equals("delete")) {
			activity.findViewById(R.id.local_asr_delete).performClick();
			pump();
			System.out.println("DIALOG " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			dialog(AlertDialog.BUTTON_POSITIVE);
		}
		// Both must hold: the download has ended and no dialog is left open.
		until(() -> !LocalAsrDownloadService.downloading && !dialogShown());
	}

	/** The screen's texts and the notifications seen since the last print. */
	public void print(String label) {
		System.out.println(label);
		System.out.println("  version=" + text(R.id.local_asr_version) + " size=" + text(R.id.local_asr_size)
				+ (shown(R.id.local_asr_status) ? " status=" + text(R.id.local_asr_status) : "")
				+ (shown(R.id.local_asr_delete) ? " [delete]" : ""));
		System.out.println("  button=" + button().getText() + (button().getVisibility() == View.VISIBLE ? "" : " (hidden)")
				+ (shown(R.id.local_asr_setting_update_tips) ? " tip=" + text(R.id.local_asr_setting_update_tips) : "")
				+ " intelligent=" + ((android.widget.ToggleButton) activity.findViewById(R.id.btn_toggle_intelligent)).isChecked());
		System.out.println("  model=" + SpeechRecognizer.getInstance().getModelManager().model + " loaded="
				+ SpeechRecognizer.getInstance().isOfflineReady() + " download=" + LocalAsrDownloadService.state.state
				+ " code=" + LocalAsrDownloadService.state.errorCode);
		System.out.println("  notifications " + notes);
		notes.clear();
	}

	/** Writes the screen to a PNG file. */
	public void png(String path) throws IOException {
		cn.gardario.ime.ImeHost.png(activity.getWindow().getDecorView(), path);
	}

	/** The download notification's text: its message, or its line and percentage while it progresses. */
	public String note() {
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(543760);
		if (n == null) {
			return null;
		}
		// The RemoteViews are inflated into a throwaway parent so their texts and visibilities can
		// be read.
		View v = n.contentView.apply(app, new FrameLayout(app));
		// The single-message layout takes precedence; otherwise the line gets the percentage
		// appended while the bar shows, e.g. "正在下载离线识别数据 50%".
		if (v.findViewById(R.id.notification_content_alone).getVisibility() == View.VISIBLE) {
			return ((TextView) v.findViewById(R.id.notification_content_alone)).getText().toString();
		}
		String line = ((TextView) v.findViewById(R.id.notification_content)).getText().toString();
		if (v.findViewById(R.id.notification_progress).getVisibility() == View.VISIBLE) {
			line += " " + ((TextView) v.findViewById(R.id.notification_percentage)).getText();
		}
		return line;
	}
}
