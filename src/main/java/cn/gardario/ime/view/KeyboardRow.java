/*
 * Reads one keyboard row's attributes at the parser's current tag. Key width, height and gaps come
 * from the row tag or fall back to the owning KeyboardLayout's values; edge flags and mode come
 * from the row-specific attributes. KeyboardKey copies these fields as its own defaults and ORs in
 * the edge flags, so a row must exist before its keys are built.
 */
package cn.gardario.ime.view;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import cn.gardario.ime.R;
import cn.gardario.ime.util.Logger;

import java.util.ArrayList;

public final class KeyboardRow {
	public int width;
	public int height;
	public int edgeFlags;
	KeyboardLayout keyboard;

	public int horizontalGap;
	public int verticalGap;
	public int keyboardMode;
	
	ArrayList keys = new ArrayList();
	
	public KeyboardRow(Resources res, KeyboardLayout keyboard, XmlResourceParser parser) {
		this.keyboard = keyboard;
		TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard);
		width = KeyboardLayout.readDimension(a, R.styleable.Keyboard_keyWidth, keyboard.displayWidth, keyboard.keyWidth);
		height = KeyboardLayout.readDimension(a, R.styleable.Keyboard_keyHeight, keyboard.displayHeight, keyboard.keyHeight);
		Logger.logDebug(tag, "row w*h " + width + " " + height);
		// A row without its own horizontalGap takes the layout's leftPadding, and one without
		// verticalGap takes topPadding.
		horizontalGap = KeyboardLayout.readDimension(a, R.styleable.Keyboard_horizontalGap, keyboard.displayWidth, keyboard.leftPadding);
		verticalGap = KeyboardLayout.readDimension(a, R.styleable.Keyboard_verticalGap, keyboard.displayHeight, keyboard.topPadding);
		a.recycle();
		a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard_Row);
		edgeFlags = a.getInt(R.styleable.Keyboard_Row_rowEdgeFlags, 0);
		keyboardMode = a.getResourceId(R.styleable.Keyboard_Row_keyboardMode, 0);
		a.recycle();
	}
	
	private final static String tag = "MyKeyboard";
}
