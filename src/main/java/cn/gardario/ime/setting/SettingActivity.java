/*
 * Main settings screen. onCreate loads the preference XML, attaches click and change listeners,
 * and removes entries that do not apply. Clicks are routed by key through onPreferenceClick to
 * feedback, update, guide, offline-speech, share or about. onResume sends the user to
 * GuideActivity until this input method is the default, refreshes the offline-speech summary, and
 * registers a receiver for the model-load-end broadcast. onPause unregisters that receiver.
 */
package cn.gardario.ime.setting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.gardario.ime.App;
import cn.gardario.ime.GuideActivity;
import cn.gardario.ime.R;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.activity.AppAboutActivity;
import cn.gardario.ime.activity.AppShareActivity;
import cn.gardario.ime.util.ConfigManager;
import cn.gardario.ime.util.StringUtils;

import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

public class SettingActivity extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
	private SpeechRecognizer imeManager;
	CheckBoxPreference userWordsCheckbox;
	CheckBoxPreference handWriteCheckbox;
	private Preference inputMethodPreference;
	private Preference localAsrPreference;
	/**
	 * Registered in onResume and unregistered in onPause, so it only hears model-load-end events
	 * while the screen is visible.
	 */
	private BroadcastReceiver loadModelReceiver = new ModelLoadReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Preference keys are looked up through the application context's strings.
		Context context = App.getInstance();

		ConfigManager.getInstance().updateOnlineConfig(context);
		
		// 设置反馈消息提醒方式
		UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);

		addPreferencesFromResource(R.xml.preferences);
		imeManager = SpeechRecognizer.getInstance();
		inputMethodPreference = findPreference(context.getString(R.string.setting_input));
		inputMethodPreference.setOnPreferenceClickListener(this);

		// 为用户反馈添加监听事件
		Preference feedbackPref = findPreference(context.getString(R.string.setting_feedback));
		feedbackPref.setOnPreferenceClickListener(this);
		// 为应用更新添加点击监听事件
		Preference updatePref = findPreference(context.getString(R.string.setting_update));
		updatePref.setOnPreferenceClickListener(this);
		// 移除更新菜单项
		PreferenceScreen prefset = getPreferenceScreen();
		prefset.removePreference((Preference) findPreference(context.getString(R.string.setting_update)));

		localAsrPreference = findPreference(context.getString(R.string.setting_local_asr));
		localAsrPreference.setOnPreferenceClickListener(this);

		userWordsCheckbox = (CheckBoxPreference) this.findPreference(context.getString(R.string.setting_asr_user_data_enabled));
		// Changes to the user-words box go to SettingChangeListener, not to this activity's
		// onPreferenceChange.
		userWordsCheckbox.setOnPreferenceChangeListener(new SettingChangeListener(this));

		// 为应用推荐添加监听事件
		Preference sharePref = findPreference(context.getString(R.string.setting_share));
		sharePref.setOnPreferenceClickListener(this);
		// 为关于应用添加监听事件
		Preference aboutPref = findPreference(context.getString(R.string.setting_about));
		aboutPref.setOnPreferenceClickListener(this);

		handWriteCheckbox = (CheckBoxPreference) this.findPreference(context.getString(R.string.setting_hand_write_enabled));
		handWriteCheckbox.setOnPreferenceChangeListener(new HandWriteSwitchListener(this));
		// The handwriting switch is removed on API levels below 9.
		if (Build.VERSION.SDK_INT < 9) {
			// 如果API版本 < 9，移除这个选项
			getPreferenceScreen().removePreference(handWriteCheckbox);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Id 0 is the handwriting-engine loading dialog and id 1 is the user-data loading dialog.
		// Any other id gets a progress dialog with only a title.
		ProgressDialog loadingDlg = new ProgressDialog(this);
		loadingDlg.setTitle("稍候");
		switch (id) {
		case 0:
			loadingDlg.setMessage("正在加载手写识别引擎...");
			break;
		case 1:
			loadingDlg.setMessage("正在加载用户数据...");
			break;
		default:
			break;
		}
		return loadingDlg;
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(loadModelReceiver);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object obj) {
		String key = preference.getKey();
		boolean consume = false;
		// Only the linked_asr key is handled. Its new Boolean enables or disables the voice-source
		// preference and the result-feedback preference. Returning true lets the new value be
		// stored, while false for other keys rejects their change.
		if (getString(R.string.linked_asr).equalsIgnoreCase(key)) {
			boolean isCloudAsrLinked = (Boolean) obj;
			Preference cloudAsrFeedbackPref = findPreference(getString(R.string.cloud_rec_voicesource));
			cloudAsrFeedbackPref.setEnabled(isCloudAsrLinked);
			cloudAsrFeedbackPref = findPreference(getString(R.string.speech_result_feedback));
			cloudAsrFeedbackPref.setEnabled(isCloudAsrLinked);
			consume = true;
		}
		return consume;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Keys are compared with string resources, ignoring case.
		String key = preference.getKey();
		if (getString(R.string.setting_feedback).equalsIgnoreCase(key)) {
			UMFeedbackService.openUmengFeedbackSDK(this);
		} else if (getString(R.string.setting_update).equalsIgnoreCase(key)) {
			UmengUpdateAgent.update(this);
			UmengUpdateAgent.setUpdateAutoPopup(false);
			// 监听器
			UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this));
		} else if (getString(R.string.setting_giuide).equalsIgnoreCase(key)) {
			// do nothing
		} else if (getString(R.string.setting_input).equalsIgnoreCase(key)) {
			int inputMethodState = getInputMethodState();
			// A state of 0 or 1 means the input method is not yet the default, so the guide opens.
			// At state 2 only a toast is shown, and only if its text is not empty.
			if (inputMethodState != 2) {
				startActivity(new Intent(SettingActivity.this, GuideActivity.class));
			} else {
				String mes = getString(R.string.ime_selected);
				if (!StringUtils.isEmpty(mes)) {
					Toast toast = Toast.makeText(App.getInstance(), mes, Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		} else if (getString(R.string.setting_local_asr).equalsIgnoreCase(key)) {
			startActivity(new Intent(this, LocalAsrSettingActivity.class));
		} else if (getString(R.string.setting_share).equalsIgnoreCase(key)) {
			startActivity(new Intent(this, AppShareActivity.class));
		} else if (getString(R.string.setting_about).equalsIgnoreCase(key)) {
			startActivity(new Intent(this, AppAboutActivity.class));
		}
		// Returning false for every key leaves the preference's default click handling in place.
		return false;
	}

	/**
	 * 获取输入法的启用状态
	 * 
	 * @return 0：未启用，1：已启用但不是默认输入法，2：已设为默认输入法
	 */
	private int getInputMethodState() {
		// Finds the first enabled input method from this package and stops there. That match gives
		// 1, or 2 if its id equals the system's default input method. For example, enabled but not
		// the default gives 1, and not enabled gives 0.
		int state = 0;
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// 获取所有已启用的输入法
		List<InputMethodInfo> inputMethodProperties = imm.getEnabledInputMethodList();
		for (int i = 0; i < inputMethodProperties.size(); i++) {
			if (inputMethodProperties.get(i).getPackageName().equalsIgnoreCase(this.getPackageName())) {
				state = 1;
				if (inputMethodProperties.get(i).getId()
						.equalsIgnoreCase(Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD))) {
					state = 2;
				}
				break;
			}
		}
		return state;
	}

	final void refreshLocalAsrSummary() {
		// On an unsupported device the click listener is also removed, so tapping the entry no
		// longer opens LocalAsrSettingActivity.
		if (SpeechRecognizer.isDeviceSupported()) {
			if (imeManager.isOfflineReady()) {
				localAsrPreference.setSummary("已启动");
			} else {
				localAsrPreference.setSummary("未启动");
			}
		} else {
			localAsrPreference.setSummary("本手机不支持");
			localAsrPreference.setOnPreferenceClickListener(null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the guide reopens each time until this input method is the
		// default.
		if (getInputMethodState() != 2){
			startActivity(new Intent(SettingActivity.this, GuideActivity.class));
		} else {
			// 删除“输入法设置”菜单项
			getPreferenceScreen().removePreference(inputMethodPreference);
		}
		// 设置离线识别的摘要
		refreshLocalAsrSummary();

		// 注册广播接收器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("yzs_ime_brodcast_action_load_model_end");
		registerReceiver(loadModelReceiver, intentFilter);
	}
}
