/*
 * Preference that opens a ColorPickerDialog on click and receives the chosen color through
 * ColorSelectListener.
 */
package cn.gardario.ime.setting;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import cn.gardario.ime.util.PreferenceUtil;

public class ImagePreference extends Preference implements ColorSelectListener {
	private Context context;

	public ImagePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ImagePreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	public void onColorSelected(int color) {
		// The color is saved twice: as a decimal string through the preference's own persistence
		// and as an int through PreferenceUtil.
		persistString("" + color);
		// The handwriting view reads the ink colour from PreferenceUtil under this same key.
		PreferenceUtil.putInt(getKey(), color);
	}

	@Override
	protected void onClick() {
		super.onClick();
		new ColorPickerDialog(context, this, "game_pic").show();
	}
}
