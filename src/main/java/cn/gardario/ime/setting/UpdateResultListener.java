/*
 * Turns the result of an update check into either an update dialog or a short toast on the
 * settings screen.
 */
package cn.gardario.ime.setting;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import cn.gardario.ime.R;
import cn.gardario.ime.util.ToastUtil;

final class UpdateResultListener implements
		UmengUpdateListener {
	final SettingActivity activity;
	
	UpdateResultListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUpdateReturned(int updateStatus,
			UpdateResponse updateInfo) {
		// Status 0 opens the update dialog with the response; 1, 2 and 3 show the no_update,
		// no_wifi and time_out toasts; any other value is ignored.
		switch (updateStatus) {
		case 0:
			UmengUpdateAgent.showUpdateDialog(activity,
					updateInfo);
			break;

		case 1:
			ToastUtil.showToast(R.string.no_update);
			break;

		case 2:
			ToastUtil.showToast(R.string.no_wifi);
			break;

		case 3:
			ToastUtil.showToast(R.string.time_out);
			break;
		}
	}
}
