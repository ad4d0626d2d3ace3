/*
 * Screen for the offline speech model: it shows the model's version and size, and offers buttons
 * to download, start, update, cancel or delete the model. The redraw logic reads two kinds of
 * state: the static flags and state of LocalAsrDownloadService while a download runs, and the
 * model manager of SpeechRecognizer otherwise. The action button's current text acts as the state,
 * because onClick matches it against string resources to choose what to do. Broadcasts are
 * received only between onResume, which registers the receiver, and onPause, which unregisters it.
 */
package cn.gardario.ime.setting;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.activity.BasicActivity;
import cn.gardario.ime.info.OfflineDataInfo;
import cn.gardario.ime.service.CheckUpdateService;
import cn.gardario.ime.service.LocalAsrDownloadService;
import cn.gardario.ime.util.AppConstants;
import cn.gardario.ime.util.DeviceInfo;
import cn.gardario.ime.util.DisplayUtil;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.view.LocalAsrDownloadProgressView;

public class LocalAsrSettingActivity extends BasicActivity implements View.OnClickListener {
	/**
	 * These two arrays are parallel and are indexed by the tier chosen in startDownload. The size
	 * string is used only in the mobile-data warning text.
	 */
	private static String[] modelUrls = new String[]{"http://dl.models.example/sdk/model/v115/model_0.zip",
		"http://dl.models.example/sdk/model/v115/model_1.zip",
		"http://dl.models.example/sdk/model/v115/model_2.zip"};
	private static String[] modelSizes = new String[]{"19.8", "25.3", "25.3"};
	LocalAsrDownloadProgressView downloadProgressView;
	SpeechRecognizer imeManager;
	/**
	 * Read only when a suspended update is resumed, where its downloadUrl is passed to
	 * startUpdate.
	 */
	OfflineDataInfo offlineDataPackage;
	private ImageView logoImage;
	/**
	 * Built with this activity at field initialisation. It is registered in each onResume and
	 * unregistered in the matching onPause.
	 */
	private BroadcastReceiver downloadReceiver = new OfflineDataReceiver(this);
	private LinearLayout downloadLayout;
	private ToggleButton intelligentToggle;
	private TextView versionText;
	private TextView sizeText;
	TextView readyText;
	TextView updateTip;
	ImageView deleteButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.local_asr_setting);

		findViewById(R.id.setting_title).setOnClickListener(new FinishClickListener(this));
		downloadProgressView = (LocalAsrDownloadProgressView) findViewById(R.id.local_asr_action);
		downloadLayout = (LinearLayout) findViewById(R.id.local_asr_download_ad);
		intelligentToggle = (ToggleButton) findViewById(R.id.btn_toggle_intelligent);
		// 下载和更新按钮
		downloadProgressView.setOnClickListener(this);
		// The model manager is read through this instance in the refresh methods and in
		// updateDownloadButton.
		imeManager = SpeechRecognizer.getInstance();
		versionText = (TextView) findViewById(R.id.local_asr_version);
		sizeText = (TextView) findViewById(R.id.local_asr_size);
		readyText = (TextView) findViewById(R.id.local_asr_status);
		deleteButton = (ImageView) findViewById(R.id.local_asr_delete);
		deleteButton.setOnClickListener(this);
		// initModels runs before valid is read. The update check service starts only when a valid
		// model is present.
		imeManager.initModels();
		if (imeManager.getModelManager().valid) {
			CheckUpdateService.start(this);
		}
		updateTip = (TextView) findViewById(R.id.local_asr_setting_update_tips);
		// The tip starts hidden. Only the failed-update branch of updateStateView shows it.
		updateTip.setVisibility(View.INVISIBLE);
		
		logoImage = (ImageView) findViewById(R.id.local_asr_setting_logo);
		logoImage.setOnClickListener(new UpdateClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stores the toggle state under "isLocalAsrIntelligent" so onResume can restore it.
		if (intelligentToggle.isChecked()) {
			KeyboardTypePrefs.getInstance().putBoolean2("isLocalAsrIntelligent", true);
		} else {
			KeyboardTypePrefs.getInstance().putBoolean2("isLocalAsrIntelligent", false);
		}
		// Matches the registerReceiver call in onResume, so the receiver is registered exactly
		// once while the screen is visible.
		unregisterReceiver(downloadReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 根据下载服务的状态刷新页面
		if (LocalAsrDownloadService.downloading) {
			updateStateView();
		} else {
			updateDownloadButton();
		}
		// 恢复智能匹配开关的状态
		if (KeyboardTypePrefs.getInstance().getBoolean("isLocalAsrIntelligent")) {
			intelligentToggle.setChecked(true);
		} else {
			intelligentToggle.setChecked(false);
		}

		// 刷新离线模型信息
		refreshModelInfo();

		// 注册广播接收器
		IntentFilter intentFilter = new IntentFilter();
		// The shared receiver gets download-service events, update-check results, offline-data
		// changes, and the start and end of initialisation.
		intentFilter.addAction("local_asr_download_service_action");
		intentFilter.addAction(CheckUpdateService.updateAction);
		intentFilter.addAction("broadcast_action_offline_data_changed");
		intentFilter.addAction("yzs_ime_brodcast_action_init_start");
		intentFilter.addAction("yzs_ime_brodcast_action_init_end");
		registerReceiver(downloadReceiver, intentFilter);
	}

	/**
	 * 刷新离线识别下载布局的模型信息
	 */
	final void refreshModelInfo() {
		// Only the valid branch changes the visibility of readyText and deleteButton. The other
		// branch blanks the two texts and leaves those views as they were.
		if (imeManager.getModelManager().valid) {
			versionText.setText(imeManager.getModelManager().version);
			// fileSize is turned into readable text by DisplayUtil before it is shown.
			sizeText.setText(DisplayUtil.formatFileSize(imeManager.getModelManager().fileSize));
			readyText.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			versionText.setText("");
			sizeText.setText("");
		}
	}

	/**
	 * 根据本地模型信息配置等信息恢复自定义View的状态
	 */
	final void updateDownloadButton() {
		// A valid model gives three button labels. Ready gives "started" and hides the button.
		// Background start in progress gives enable_use, which onClick ignores. Downloaded but not
		// started gives start, which onClick answers by running OfflinePackLoadTask.
		if (imeManager.getModelManager().valid) {
			if (imeManager.isOfflineReady()) {
				// 模型下载完成，已启动的状态
				downloadLayout.setEnabled(true);
				downloadProgressView.setStatus(R.string.local_asr_status_started);
				downloadLayout.setVisibility(View.GONE);
				readyText.setVisibility(View.VISIBLE);
				downloadProgressView.setVisibility(View.INVISIBLE);
				deleteButton.setVisibility(View.VISIBLE);
			} else if (App.getInstance().getService() != null && App.getInstance().getService().isBackgroundActive()) {
				// 模型启动中状态
				downloadLayout.setEnabled(false);
				downloadProgressView.setStatus(R.string.local_asr_action_enable_use);
				downloadLayout.setVisibility(View.GONE);
			} else {
				// 模型已下载但尚未启动
				downloadLayout.setEnabled(false);
				downloadProgressView.setStatus(R.string.local_asr_action_start);
				downloadLayout.setVisibility(View.GONE);
			}
		} else {
			// 未下载模型数据
			downloadLayout.setVisibility(View.GONE);
			downloadProgressView.setStatus(R.string.local_asr_action_download_and_start);
		}
	}

	/**
	 * 根据下载服务的状态刷新对应的View
	 */
	final void updateStateView() {
		// The download layout is hidden before the switch, so it stays hidden in every state.
		downloadLayout.setVisibility(View.GONE);
		switch (LocalAsrDownloadService.state.state) {
		case START:// 下载之前的准备阶段
			// The updating flag picks update wording instead of download wording. onClick later
			// compares the button text with these same resources, for example to cancel an update
			// rather than a download.
			if (LocalAsrDownloadService.updating) {
				downloadProgressView.setStatus(R.string.local_asr_action_update_start);
			} else {
				downloadProgressView.setStatus(R.string.local_asr_action_download_start);
			}
			break;
		case DOWNLOADING:// 下载阶段
			if (LocalAsrDownloadService.updating) {
				// The progress value comes from the service's shared state object.
				downloadProgressView.setProgress(getString(R.string.local_asr_action_updating), LocalAsrDownloadService.state.progress);
			} else {
				downloadProgressView.setProgress(getString(R.string.local_asr_action_downloading), LocalAsrDownloadService.state.progress);
			}
			break;
		case UN_ZIP:
			downloadProgressView.setStatus(R.string.local_asr_action_unzip);
			break;
		case ENABLE_USE:
			downloadProgressView.setStatus(R.string.local_asr_action_enable_use);
			break;
		case END:// 结束阶段
			// The error code 0 means success; -104 puts the button back to its idle
			// state without an error message; any other code is a failure.
			if (LocalAsrDownloadService.state.errorCode == 0) {
				downloadLayout.setVisibility(View.GONE);
				downloadProgressView.setStatus(R.string.local_asr_status_started);
				// 已下载（或更新）
				readyText.setVisibility(View.VISIBLE);
				downloadProgressView.setVisibility(View.INVISIBLE);
				deleteButton.setVisibility(View.VISIBLE);
			} else if (LocalAsrDownloadService.state.errorCode == -104) {
				if (LocalAsrDownloadService.updating) {
					downloadProgressView.showStartState();
				} else {
					downloadProgressView.showPendingState();
				}
			} else {
				// After a failed update the button keeps the "started" label. After a failed first
				// download it returns to download_and_start, so the next tap retries.
				if (LocalAsrDownloadService.updating) {
					Logger.showToast("更新离线数据包失败");
					updateTip.setVisibility(View.VISIBLE);
					downloadProgressView.setStatus(R.string.local_asr_status_started);
				} else {
					downloadProgressView.setStatus(R.string.local_asr_action_download_and_start);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 下载离线数据
	 */
	final void startDownload() {
		// The total CPU MHz picks the model tier, for example 1500 picks index 1 and the 25.3
		// download.
		int totalMhz = SpeechRecognizer.getTotalCpuMhz();
		int optionIndex;
		// The test against 1024 is strict, so exactly 1024 MHz stays at tier 0, while exactly 2048
		// already reaches tier 2.
		if (totalMhz >= 2048) {
			optionIndex = 2;
		} else if (totalMhz > 1024) {
			optionIndex = 1;
		} else {
			optionIndex = 0;
		}
		// This same resolved URL goes to the mobile-data listener, so confirming that dialog
		// downloads the same tier.
		String downloadUrl = AppConstants.serverUrl(modelUrls[optionIndex]);
		// With Wi-Fi the service starts at once. Without it, the user sees the size of the chosen
		// tier and can defer the download or go ahead.
		if (!DeviceInfo.isWifiAvailable()) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("友情提示");
			alert.setMessage("Wifi无线不可用，下载离线识别数据要消耗" + modelSizes[optionIndex] + "手机流量， 建议使用Wifi无线下载。");
			alert.setPositiveButton("以后下载", new ReturnClickListener(this));
			alert.setNegativeButton("现在下载", new MobileDownloadListener(this, downloadUrl));
			AlertDialog dialog = alert.create();
			dialog.show();
		} else {
			LocalAsrDownloadService.startDownload(this, downloadUrl);
		}
	}

	/**
	 * 用户确认使用手机流量下载
	 */
	final void onMobileDownloadConfirmed(String url) {
		// Starts the service with the given URL and does not check the network again.
		LocalAsrDownloadService.startDownload(this, url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.local_asr_action: // 下载和更新按钮
			// The visible label chooses the action. Matching ignores case, and a label that
			// matches none of the strings does nothing.
			String msg = ((TextView) v).getText().toString();
			if (getString(R.string.local_asr_action_download_and_start).equalsIgnoreCase(msg) || getString(R.string.local_asr_action_download_suspend).equalsIgnoreCase(msg)) {
				// With no network an alert is shown, with Wi-Fi the download starts, and otherwise
				// a dialog asks first because mobile data would be used.
				if (!DeviceInfo.isNetworkAvailable()) {
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
					alert.setIcon(R.drawable.ic_launcher);
					alert.setTitle("友情提示");
					alert.setMessage("网络不可用。请连接到互联网后再试。");
					alert.setPositiveButton("确定", new ReloadClickListener(this));
					AlertDialog dialog = alert.create();
					dialog.show();
				} else if (DeviceInfo.isWifiAvailable()) {
					startDownload();
				} else {
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
					alert.setTitle("友情提示");
					alert.setIcon(R.drawable.ic_launcher);
					alert.setMessage("当前非Wi-Fi连接，下载将消耗较多流量。您仍然要下载吗？");
					alert.setPositiveButton("下载", new StartDownloadListener(this));
					alert.setNegativeButton("取消", new RetryClickListener(this));
					AlertDialog dialog = alert.create();
					dialog.show();
				}
			} else if (getString(R.string.local_asr_action_start).equalsIgnoreCase(msg)) {
				// Tapping "start" on a downloaded model runs the loading task in the background
				// instead of downloading.
				new OfflinePackLoadTask(this).execute();
			} else if (getString(R.string.local_asr_action_enable_use).equalsIgnoreCase(msg)) {
				// do nothing
			} else if (getString(R.string.local_asr_action_downloading).equalsIgnoreCase(msg)) {
				LocalAsrDownloadService.cancelDownload(this);
			} else if (getString(R.string.local_asr_action_updating).equalsIgnoreCase(msg)) {
				LocalAsrDownloadService.cancelUpdate(this);
			} else if (getString(R.string.local_asr_action_update_suspend).equalsIgnoreCase(msg)) {
				// offlineDataPackage must already be set here, because its downloadUrl is read
				// directly.
				LocalAsrDownloadService.startUpdate(this, offlineDataPackage.downloadUrl);
			}
			break;
		case R.id.local_asr_delete: // 删除按钮
			// Deletion happens only through the confirmation dialog's positive button.
			AlertDialog.Builder deleteAlert = new AlertDialog.Builder(this);
			deleteAlert.setTitle("删除离线识别");
			deleteAlert.setMessage("您确认要删除离线识别吗？");
			deleteAlert.setPositiveButton("是", new DeleteConfirmListener(this));
			deleteAlert.setNegativeButton("否", new DismissClickListener(this));
			AlertDialog deleteDialog = deleteAlert.create();
			deleteDialog.show();
			break;
		default:
			break;
		}
	}
}
