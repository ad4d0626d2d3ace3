/*
 * Settings page that shows the version name from DeviceInfo; the missing system title comes from
 * BasicActivity.
 */
package cn.gardario.ime.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.gardario.ime.R;
import cn.gardario.ime.util.DeviceInfo;

/**
 * 关于页面：显示版本号
 */
public class AppAboutActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_about);
		((TextView) findViewById(R.id.textViewVersion)).setText(DeviceInfo.getVersionName());
	}
}
