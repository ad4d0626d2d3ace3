/*
 * Dialog preference that edits the stored handwriting width through a seek bar, as a percent of
 * Dimens.PADDING_LARGE_DP. Binding reads the stored width, converts it to a percent for the bar,
 * and attaches a SeekBarHeightListener. That listener updates heightPercent and the preview. A
 * positive close converts heightPercent back to a width and stores it.
 */
package cn.gardario.ime.setting;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.util.Dimens;
import cn.gardario.ime.util.PreferenceUtil;

public class SetwPreference extends DialogPreference {
	
	private int storedHeight;
	/**
	 * Shared with SeekBarHeightListener, which writes it on every bar change.
	 */
	int heightPercent;

	public SetwPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		if (view != null) {
			View view1 = view.findViewById(R.id.seek_view);
			SeekBar seekbar = (SeekBar) view.findViewById(R.id.seek);
			// PADDING_SMALL_DP is the width used when nothing has been stored yet.
			storedHeight = PreferenceUtil.getInt(App.getInstance().getString(R.string.setting_handwriting_width), Dimens.PADDING_SMALL_DP);
			// Integer division rounds down. A stored width equal to PADDING_LARGE_DP gives 100,
			// and half of it gives 50.
			heightPercent = storedHeight * 100 / Dimens.PADDING_LARGE_DP;
			// The progress is set before the listener is attached, so this first value does not
			// trigger a resize.
			seekbar.setProgress(heightPercent);
			seekbar.setOnSeekBarChangeListener(new SeekBarHeightListener(this, view1));
		}
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			// A cancelled dialog stores nothing. Converting back rounds down again, so the width
			// can come back slightly smaller than it was read.
			PreferenceUtil.putInt(App.getInstance().getString(R.string.setting_handwriting_width), Dimens.PADDING_LARGE_DP * heightPercent / 100);
		}
	}
	
	
}
