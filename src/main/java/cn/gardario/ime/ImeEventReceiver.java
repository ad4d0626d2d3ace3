/*
 * Reacts to broadcasts for the given input method service, matching actions case-insensitively.
 * Screen off hides the candidate views while the input view is shown, and screen on or init start
 * do nothing. The init-end action closes a pending loading tip, replays the voice button and
 * starts background work. Closing system dialogs for the home key or the recent-apps key resets
 * the input views and hides the keyboard.
 */
package cn.gardario.ime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.gardario.ime.util.StringUtils;
import cn.gardario.ime.view.TipPopup;

/**
 * 输入法事件通知接收器
 */
final class ImeEventReceiver extends BroadcastReceiver {
	
	final YZSIME ime;
	
	ImeEventReceiver(YZSIME yzsime) {
		ime = yzsime;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equalsIgnoreCase(intent.getAction())) {
			if (ime.isInputViewShown()) {
				ImeController.getInstance().hideCandidateViews();
			}
		} else if (Intent.ACTION_SCREEN_ON.equalsIgnoreCase(intent.getAction())
				|| "yzs_ime_brodcast_action_init_start"
						.equalsIgnoreCase(intent.getAction())) {

			// Do nothing
		} else if ("yzs_ime_brodcast_action_init_end"
				.equalsIgnoreCase(intent.getAction())) {

			// 若加载提示框仍在显示，则关闭它并自动点击确认按钮
			if (TipPopup.getInstance().isShowing()
					&& TipPopup.getInstance().getCurrentType() == TipPopup.TYPE_LOADING
					&& ime.isInputViewShown()) {
				// Clicking the voice button replays the confirm action of the loading tip once init
				// finishes.
				TipPopup.getInstance().dismiss();
				ime.inputView.findViewById(R.id.topbar_voice).performClick();
			}

			// Runs after every init-end broadcast, whether or not the loading tip was handled
			// above.
			ime.startBackground();
		} else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equalsIgnoreCase(intent
				.getAction())) {
			String reason = intent.getStringExtra("reason");
			// A missing or empty reason does nothing. Reasons other than homekey and recentapps
			// are ignored as well.
			if (StringUtils.isEmpty(reason)) {
				return;
			}

			if (reason.equals("homekey")) {
				YZSIME.resetInputViews();
				ime.requestHideSelf(0);
			} else if (reason.equals("recentapps")) {
				YZSIME.resetInputViews();
				ime.requestHideSelf(0);
			}
		}
	}
	
}
