package cn.gardario.ime.setting;

final class DialogColorCallback implements ColorSelectListener {
	
	final ColorPickerDialog dialog;
	
	DialogColorCallback(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onColorSelected(int color) {
		// Forwards the selected colour to the caller's listener and then closes the dialog.
		dialog.listener.onColorSelected(color);
		dialog.dismiss();
	}
}
