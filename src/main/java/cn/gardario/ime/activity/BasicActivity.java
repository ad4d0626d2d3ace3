/*
 * Base of the settings pages; the title feature must be requested before content is set, so
 * subclasses call super.onCreate first.
 */
package cn.gardario.ime.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 设置页面的基类：页面布局自带标题栏，不使用系统标题
 */
public class BasicActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
}
