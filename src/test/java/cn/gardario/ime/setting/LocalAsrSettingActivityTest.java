/*
 * Runs the offline speech model screen end to end through LocalAsrHost, which stands in for the
 * system and the model server. Each test builds a fresh host, drives the screen, waits with
 * until() while services, the main thread and the notification shade are pumped, then checks the
 * download task's error code, the notification texts, the files in the model folder and the
 * screen's texts. Static switches on the stub routes and the download service outlive a test, so
 * the @After method resets them.
 */
package cn.gardario.ime.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ToggleButton;

import cn.gardario.ime.R;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.offline.OfflineDataReader;
import cn.gardario.ime.service.LocalAsrDownloadService;
import cn.gardario.ime.util.DownloadStatus;
import cn.gardario.stub.ModelRoutes;
import cn.gardario.stub.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The offline speech model screen as a user runs it, against the stand-in model server. */
@RunWith(RobolectricTestRunner.class)
public class LocalAsrSettingActivityTest {

	/**
	 * The recognizer returned by getInstance(), and its model manager, are the same ones
	 * LocalAsrHost.clean() releases and re-initialises. So these fields still describe the current
	 * model after every clean.
	 */
	private final SpeechRecognizer recognizer = SpeechRecognizer.getInstance();
	private final OfflineDataReader model = recognizer.getModelManager();

	/**
	 * Clears the latch and the range switch on the stub routes, so a later test's download is
	 * neither held nor sent whole. It then removes the model files and the download state.
	 */
	@After
	public void clean() {
		ModelRoutes.gate = null;
		ModelRoutes.ignoreRange = false;
		LocalAsrHost.clean();
	}

	/**
	 * A download counts as over only when the service's flag is down and the shared task has
	 * reached END. The task's errorCode then tells how it ended: 0 on success, and the codes
	 * asserted below otherwise.
	 */
	private static boolean ended() {
		return !LocalAsrDownloadService.downloading && LocalAsrDownloadService.state.state == DownloadStatus.END;
	}

	@Test
	public void downloadsUnzipsInstallsAndLoadsTheModelAfterTheNetworkWarnings() throws Exception {
		LocalAsrHost host = new LocalAsrHost();
		host.open();
		assertEquals("下载并启用", host.button().getText().toString());
		assertEquals("", host.text(R.id.local_asr_version));
		// With no active network, the tap only raises a dialog. Tapping its positive button closes
		// it without starting the service.
		host.network(-1);
		host.button().performClick();
		assertEquals("网络不可用。请连接到互联网后再试。", shadowOf(host.dialog(DialogInterface.BUTTON_POSITIVE)).getMessage());
		host.network(ConnectivityManager.TYPE_MOBILE);

		host.button().performClick();
		// Back on mobile data, two warnings come in turn. In the second one the download choice
		// sits on the negative button, as press() in LocalAsrHost also expects.
		host.dialog(DialogInterface.BUTTON_POSITIVE); // 当前非Wi-Fi连接…: 下载
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // 要消耗…手机流量: 现在下载
		host.dialog(DialogInterface.BUTTON_NEGATIVE);
		host.until(() -> ended());

		assertEquals(0, LocalAsrDownloadService.state.errorCode);
		// notes keeps each new notification text in order, so the first progress text must be
		// there. At least one two-digit percentage from 10 to 99 must also appear before the
		// success text comes last.
		assertTrue(host.notes.toString(), host.notes.indexOf("正在下载离线识别数据 0%") >= 0);
		assertTrue(host.notes.toString(), host.notes.stream().anyMatch(n -> n.matches("正在下载离线识别数据 [1-9][0-9]%")));
		assertEquals("离线识别数据下载成功", host.notes.get(host.notes.size() - 1));
		assertTrue(recognizer.isOfflineReady());
		assertTrue(model.valid && model.model.startsWith("v115_model_"));
		assertFalse(new File(SpeechRecognizer.asrFixDir, "models.dat.zip").exists());
		assertEquals("1.15", host.text(R.id.local_asr_version));
		assertTrue(host.shown(R.id.local_asr_status) && host.shown(R.id.local_asr_delete));
		assertEquals(View.INVISIBLE, host.button().getVisibility());

		// The bar of a download at 50% covers the left half of the button.
		host.button().setProgress("50%", 50);
		// Draws row 2 of the button at a quarter and at three quarters of its width. For example,
		// a 400 px button gives columns 100 (under the bar) and 300 (past it), which must differ.
		Bitmap drawn = SettingActivityTest.draw(host.button());
		assertNotEquals(drawn.getPixel(drawn.getWidth() / 4, 2), drawn.getPixel(drawn.getWidth() * 3 / 4, 2));
	}

	@Test
	public void downloadErrors_cancelThenResume_badZip_serverError() throws Exception {
		LocalAsrHost host = new LocalAsrHost();
		host.network(ConnectivityManager.TYPE_WIFI);
		host.open();
		// The latch on the stub routes is only counted down after the cancel tap. This keeps the
		// transfer unfinished when the button is tapped a second time.
		ModelRoutes.gate = new CountDownLatch(1);
		host.button().performClick();
		host.until(() -> "正在下载".contentEquals(host.button().getText()));
		host.button().performClick(); // cancel
		ModelRoutes.gate.countDown();
		host.until(() -> ended());
		// A cancel is expected to end with -104, to offer to continue, and to leave a partial zip
		// that is non-empty but shorter than the full one.
		assertEquals(-104, LocalAsrDownloadService.state.errorCode);
		assertEquals("继续下载", host.button().getText().toString());
		long part = new File(SpeechRecognizer.asrFixDir, "models.dat.zip").length();
		assertTrue(part > 0 && part < ModelRoutes.modelZip("v115", 0).length);

		host.button().performClick(); // resume from the partial zip
		host.until(() -> ended());
		assertEquals(0, LocalAsrDownloadService.state.errorCode);
		assertTrue(recognizer.isOfflineReady());

		// Calling onMobileDownloadConfirmed directly skips the network dialogs and downloads the
		// given address. A body that fails to unzip ends with -105.
		host.activity.onMobileDownloadConfirmed(LocalAsrHost.server() + "/sdk/model/bad.zip");
		host.until(() -> ended());
		assertEquals(-105, LocalAsrDownloadService.state.errorCode);
		assertEquals("文件解压失败!", host.notes.get(host.notes.size() - 1));

		// A server that ignores the range of a resumed download sends the whole file again.
		byte[] zip = ModelRoutes.modelZip("v115", 0);
		// Half the zip is left on disk as a partial file. With ignoreRange set, the server answers
		// the resumed request with the whole file, and the run must still end with 0.
		Files.write(new File(SpeechRecognizer.asrFixDir, "models.dat.zip").toPath(), Arrays.copyOf(zip, zip.length / 2));
		ModelRoutes.ignoreRange = true;
		host.activity.onMobileDownloadConfirmed(LocalAsrHost.server() + "/sdk/model/v115/model_0.zip");
		host.until(() -> ended());
		assertEquals(0, LocalAsrDownloadService.state.errorCode);

		// Both a string that is no address and a path the server lacks end with -100. After the
		// second one, the last notification and the button fall back to the first-time texts.
		host.activity.onMobileDownloadConfirmed("no address");
		host.until(() -> ended());
		assertEquals(-100, LocalAsrDownloadService.state.errorCode);

		host.activity.onMobileDownloadConfirmed(LocalAsrHost.server() + "/sdk/model/none.zip");
		host.until(() -> ended());
		assertEquals(-100, LocalAsrDownloadService.state.errorCode);
		assertEquals("网络错误", host.notes.get(host.notes.size() - 1));
		assertEquals("下载并启用", host.button().getText().toString());
	}

	@Test
	public void enablesTheDownloadedModelAndDeletesIt() throws Exception {
		LocalAsrHost host = new LocalAsrHost();
		// A models.dat already in the folder makes the button offer only to enable it. The version
		// shown is read from the file.
		host.install(StubServer.modelFile("1.16", "v116_model_0", StubServer.CHINESE));
		host.open();
		assertEquals("启用", host.button().getText().toString());
		assertEquals("1.16", host.text(R.id.local_asr_version));

		host.button().performClick();
		host.until(() -> recognizer.isOfflineReady() && "已启用".contentEquals(host.button().getText()));
		assertEquals("离线包: 加载完毕", ShadowToast.getTextOfLatestToast());
		// Enabling the offline model turns the online recognition flag off, and deleting the model
		// turns it back on.
		assertFalse(KeyboardTypePrefs.getInstance().getBoolean("isOnLineRecognition"));

		host.activity.findViewById(R.id.local_asr_delete).performClick();
		host.dialog(DialogInterface.BUTTON_POSITIVE); // 是
		host.until(() -> "下载并启用".contentEquals(host.button().getText()));
		assertFalse(recognizer.isOfflineReady());
		assertFalse(new File(SpeechRecognizer.asrFixDir, "models.dat").exists());
		assertEquals("", host.text(R.id.local_asr_version));
		assertTrue(KeyboardTypePrefs.getInstance().getBoolean("isOnLineRecognition"));
	}

	@Test
	public void updateTipOpensTheDialogThatDownloadsTheUpdate() throws Exception {
		LocalAsrHost host = new LocalAsrHost();
		// The installed 1.15 model on Wi-Fi makes the screen's update check against the stub
		// server show the tip. Tapping the logo then opens the update dialog.
		host.install(StubServer.modelFile("1.15", "v115_model_1", StubServer.CHINESE));
		host.network(ConnectivityManager.TYPE_WIFI);
		host.open();
		host.until(() -> host.shown(R.id.local_asr_setting_update_tips));

		host.activity.findViewById(R.id.local_asr_setting_logo).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("离线数据有新版本1.16(v116)"));
		host.dialog(DialogInterface.BUTTON_NEGATIVE); // 下载
		host.until(() -> ended());

		assertEquals(0, LocalAsrDownloadService.state.errorCode);
		// The update keeps the installed model's suffix (_1) and removes its own temporary zip
		// once it is installed.
		assertEquals("v116_model_1", model.model);
		assertEquals("1.16", host.text(R.id.local_asr_version));
		assertTrue(recognizer.isOfflineReady());
		assertFalse(new File(SpeechRecognizer.asrFixDir, "models.dat.update.zip").exists());
	}

	@Test
	public void intelligentToggleIsSavedForTheVoiceSide() throws Exception {
		LocalAsrHost host = new LocalAsrHost();
		host.open();
		ToggleButton toggle = (ToggleButton) host.activity.findViewById(R.id.btn_toggle_intelligent);
		boolean was = toggle.isChecked();
		toggle.performClick();
		// The flag is read only after the screen is paused and stopped. A second host then opens a
		// fresh screen, which must show the saved state again.
		host.controller.pause().stop();
		// SpeechRecognizer.startListening reads this key
		assertEquals(!was, KeyboardTypePrefs.getInstance().getBoolean("isLocalAsrIntelligent"));
		assertEquals(!was, ((ToggleButton) new LocalAsrHost().open().findViewById(R.id.btn_toggle_intelligent)).isChecked());
	}
}
