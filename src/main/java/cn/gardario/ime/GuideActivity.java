/*
 * Guides the user in two steps. Until this package's input method is enabled, the single button
 * opens the system input method settings; after that, it opens the input method picker. Each time
 * the activity resumes, it checks whether the default input method belongs to this package and
 * closes itself once it does.
 */
package cn.gardario.ime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * 启用向导：第一步在系统设置中启用本输入法，第二步把它选为默认输入法
 */
public class GuideActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		findViewById(R.id.guide_enable).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 已设为默认输入法，向导结束
		if (isDefault()) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (!isEnabled()) {
			// 第一步：启用输入法
			startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
		} else {
			// 第二步：选择输入法
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
		}
	}

	/**
	 * Matches on the package name, ignoring case, and returns the first enabled input method of
	 * this package, or null when none is enabled.
	 */
	private InputMethodInfo getEnabledInfo() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
			if (info.getPackageName().equalsIgnoreCase(getPackageName())) {
				return info;
			}
		}
		return null;
	}

	private boolean isEnabled() {
		return getEnabledInfo() != null;
	}

	private boolean isDefault() {
		InputMethodInfo info = getEnabledInfo();
		// Compares that method's id, ignoring case, with the system's default input method
		// setting.
		return info != null && info.getId().equalsIgnoreCase(
				Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
	}
}
