/*
 * Shows a colour picker in a dialog that starts with a white background and black text. The picker
 * view reports a chosen colour through a DialogColorCallback, which passes it on to the listener
 * given here and then dismisses the dialog.
 */
package cn.gardario.ime.setting;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

public final class ColorPickerDialog extends Dialog {
	private int backgroundColor;
	private int textColor;

	/**
	 * Read by DialogColorCallback, which forwards each picked colour to this listener.
	 */
	ColorSelectListener listener;
	String title;

	public ColorPickerDialog(Context context, ColorSelectListener listener, String title) {
		super(context);
		this.listener = listener;
		this.title = title;
		// These defaults are set in the constructor because onCreate reads them when it builds the
		// picker view.
		backgroundColor = Color.WHITE;
		textColor = Color.BLACK;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The callback holds this dialog, so a selection can reach the listener and close the
		// dialog.
		DialogColorCallback callback = new DialogColorCallback(this);
		setContentView(new ColorPickerView2(getContext(), callback, backgroundColor, textColor));
	}
}
