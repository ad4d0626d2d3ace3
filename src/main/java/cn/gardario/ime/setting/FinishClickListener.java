/*
 * View click handler that closes the offline recognition settings screen by finishing its
 * activity.
 */
package cn.gardario.ime.setting;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final LocalAsrSettingActivity activity;
	
	FinishClickListener(LocalAsrSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
