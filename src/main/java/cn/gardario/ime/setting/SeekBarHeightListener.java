/*
 * Resizes a preview view while its seek bar moves, and keeps the seek bar position in the owning
 * SetwPreference. Each callback sets heightPercent to the bar's progress, then sets the view
 * height to Dimens.PADDING_LARGE_DP times that percent divided by 100. SetwPreference saves
 * heightPercent when its dialog closes with a positive result.
 */
package cn.gardario.ime.setting;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import cn.gardario.ime.util.Dimens;

final class SeekBarHeightListener implements SeekBar.OnSeekBarChangeListener {
	final SetwPreference preference;
	private final View view;
	/**
	 * The view's own params object is captured once and changed in place. It is passed back
	 * through setLayoutParams so the new height is laid out.
	 */
	ViewGroup.LayoutParams layoutParams;
	
	SeekBarHeightListener(SetwPreference preference, View view) {
		this.preference = preference;
		this.view = view;
		
		layoutParams = view.getLayoutParams();
	}

	@Override
	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		// Written into the preference because SetwPreference.onDialogClosed saves this field.
		preference.heightPercent = seekbar.getProgress();
		// Integer division rounds down. A progress of 50 gives half of PADDING_LARGE_DP, and 0
		// collapses the view to zero height.
		layoutParams.height = Dimens.PADDING_LARGE_DP * preference.heightPercent
				/ 100;
		view.setLayoutParams(layoutParams);
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		Log.i("onStartTrackingTouch", new StringBuilder(String.valueOf(seekBar.getProgress())).toString());
		// Applying the height when a drag starts shows the current value even if the bar then
		// never moves.
		preference.heightPercent = seekBar.getProgress();
		layoutParams.height = Dimens.PADDING_LARGE_DP * preference.heightPercent
				/ 100;
		view.setLayoutParams(layoutParams);
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		preference.heightPercent = seekBar.getProgress();
		layoutParams.height = Dimens.PADDING_LARGE_DP * preference.heightPercent
				/ 100;
		view.setLayoutParams(layoutParams);
	}
}
