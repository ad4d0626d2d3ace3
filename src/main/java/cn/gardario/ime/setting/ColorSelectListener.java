/*
 * Callback through which ColorPickerView2 reports the colour chosen by a swatch tap.
 */
package cn.gardario.ime.setting;

public interface ColorSelectListener {
	public void onColorSelected(int color);
}
