/*
 * Dialog preference that hosts a ColorPickerView. When the dialog closes with the positive button,
 * it stores the view's selected color through PreferenceUtil under setting_handwriting_color, the
 * key the view reads its starting color from.
 */
package cn.gardario.ime.setting;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.util.PreferenceUtil;

public class ColorPickerPreference extends DialogPreference {
	private ColorPickerView colorView;

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColorPickerPreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected View onCreateDialogView() {
		// A new view is built each time the dialog opens, so it starts from the stored color.
		colorView = new ColorPickerView(getContext());
		return colorView;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);

		if (positiveResult) {
			PreferenceUtil.putInt(App.getContext().getResources().getString(
					R.string.setting_handwriting_color), colorView.getSelectedColor());
		}
	}
}
