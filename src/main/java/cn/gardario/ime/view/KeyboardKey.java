package cn.gardario.ime.view;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.util.Logger;

import java.util.StringTokenizer;

/**
 * One key of a KeyboardLayout, read from a key element of the keyboard XML. Size, gap and edge
 * flags fall back to the parent row's values.
 */
public final class KeyboardKey {
	public int width;
	public int height;
	public int gap;
	public int edgeFlags;
	public boolean modifier;
	public int keyX;
	public int keyY;

	/** Characters of the key's popup, from popupCharacters */
	public CharSequence popupCharacters;
	/** Preview icon, or null if none */
	public Drawable iconPreview;
	/** Resource ID of the popup keyboard, 0 if none */
	public int popupKeyboard;
	/** Codes for this key */
	public int[] keyCodes;
	/** Whether this key repeats itself when held down */
	public boolean repeatable;
	/** Whether this key can be long-pressed */
	public boolean longPressable;
	/** Whether this key is sticky, i.e. toggles its latched state when toggled */
	public boolean sticky;
	public CharSequence label;
	public CharSequence topLabel;
	public CharSequence outputText;
	public Drawable icon;
	/** Indicator of whether the key is latched */
	public boolean latched;
	/** Whether this key is a character key */
	public boolean characterKey = true;
	public Drawable background;
	public boolean specialColor = true;
	
	private KeyboardLayout keyboard;
	/** Whether the key is currently pressed */
	public boolean pressed;

	private static final int[] STATE_CHECKED = { android.R.attr.state_checkable, android.R.attr.state_checked };
	private static final int[] STATE_PRESSED_CHECKED = { android.R.attr.state_pressed, android.R.attr.state_checkable,
			android.R.attr.state_checked };
	private static final int[] STATE_CHECKABLE = { android.R.attr.state_checkable };
	private static final int[] STATE_PRESSED_CHECKABLE = { android.R.attr.state_pressed, android.R.attr.state_checkable };
	private static final int[] STATE_EMPTY = {};
	private static final int[] STATE_PRESSED = { android.R.attr.state_pressed };

	/**
	 * x and y are the key's position before its gap. Size and gap come from the Keyboard
	 * styleable; everything else comes from Keyboard_Key.
	 */
	public KeyboardKey(Resources res, KeyboardRow parent, int x, int y, XmlResourceParser parser) {
		this(parent);

		keyX = x;
		keyY = y;

		TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard);

		// The row's width and height are the defaults, so a key that sets no size gets the row's
		// size.
		width = KeyboardLayout.readDimension(a, R.styleable.Keyboard_keyWidth,
				keyboard.displayWidth, parent.width);
		height = KeyboardLayout.readDimension(a, R.styleable.Keyboard_keyHeight,
				keyboard.displayHeight, parent.height);
		Logger.logDebug(tag, "key w*h " + width + " " + height);
		Logger.logDebug(tag, "qwerty height " + App.getInstance().getResources().getDimension(R.dimen.qwerty_key_height) + " " + App.getInstance().getResources().getDimension(R.dimen.qwerty_key_height_last_row));
		Logger.logDebug(tag, "T9 height " + App.getInstance().getResources().getDimension(R.dimen.t9_key_height) + " " + App.getInstance().getResources().getDimension(R.dimen.t9_key_height_last_row));
		gap = KeyboardLayout.readDimension(a, R.styleable.Keyboard_horizontalGap,
				keyboard.displayWidth, parent.horizontalGap);
		a.recycle();
		a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard_Key);

		// The gap sits to the left of the key, so the key's own area starts after it. For example,
		// x = 100 and gap = 6 give keyX = 106.
		this.keyX += gap;

		TypedValue codesValue = new TypedValue();
		a.getValue(R.styleable.Keyboard_Key_codes, codesValue);
		// A single integer becomes a one-element array and a string is split on commas. Any other
		// type leaves keyCodes null, so the label fallback below can fill it.
		if (codesValue.type == TypedValue.TYPE_INT_DEC || codesValue.type == TypedValue.TYPE_INT_HEX) {
			keyCodes = new int[] { codesValue.data };
		} else if (codesValue.type == TypedValue.TYPE_STRING) {
			keyCodes = parseKeyCodes(codesValue.string.toString());
		}

		iconPreview = a.getDrawable(R.styleable.Keyboard_Key_iconPreview);
		if (iconPreview != null) {
			iconPreview.setBounds(0, 0, iconPreview.getIntrinsicWidth(), iconPreview.getIntrinsicHeight());
		}
		popupCharacters = a.getText(R.styleable.Keyboard_Key_popupCharacters);
		popupKeyboard = a.getResourceId(R.styleable.Keyboard_Key_popupKeyboard, 0);
		repeatable = a.getBoolean(R.styleable.Keyboard_Key_isRepeatable, false);
		longPressable = a.getBoolean(R.styleable.Keyboard_Key_isLongPressable, false);
		characterKey = a.getBoolean(R.styleable.Keyboard_Key_isCharacterKey, true);
		specialColor = a.getBoolean(R.styleable.Keyboard_Key_isSpecificalColor, false);
		modifier = a.getBoolean(R.styleable.Keyboard_Key_isModifier, false);
		sticky = a.getBoolean(R.styleable.Keyboard_Key_isSticky, false);
		edgeFlags = a.getInt(R.styleable.Keyboard_Key_keyEdgeFlags, 0);
		// Row flags are OR-ed in, so a key in an edge row counts as touching that edge even if it
		// sets no flags itself.
		edgeFlags |= parent.edgeFlags;

		background = a.getDrawable(R.styleable.Keyboard_Key_keyBk);
		icon = a.getDrawable(R.styleable.Keyboard_Key_keyIcon);
		if (icon != null) {
			icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
		}
		label = a.getText(R.styleable.Keyboard_Key_keyLabel);
		topLabel = a.getText(R.styleable.Keyboard_Key_topHalfkeyLabel);
		outputText = a.getText(R.styleable.Keyboard_Key_keyOutputText);

		// Without explicit codes, the first character of the label is used.
		if (keyCodes == null && !TextUtils.isEmpty(label)) {
			keyCodes = new int[] { label.charAt(0) };
		}

		a.recycle();
	}

	/**
	 * These are row defaults only; the public constructor overwrites them from attributes.
	 */
	private KeyboardKey(KeyboardRow parent) {
		keyboard = parent.keyboard;
		height = parent.height;
		width = parent.width;
		gap = parent.horizontalGap;
		edgeFlags = parent.edgeFlags;
		Logger.logDebug(tag, "key w*h " + width + " " + height);
	}

	/**
	 * Splits a comma-separated codes string into an array of key codes. Entries that are not numbers are logged and
	 * left as 0.
	 * 
	 * @param codesString the comma-separated codes
	 * @return the parsed codes
	 */
	private static int[] parseKeyCodes(String codesString) {
		// The count is one more than the number of commas, and a comma at index 0 is not counted.
		// For example, "97,98" gives 2 and an empty string gives an empty array. Slots with no
		// parsed token stay 0.
		int count = 0;
		if (codesString.length() > 0) {
			count++;
			int location = 0;
			do {
				location++;
				location = codesString.indexOf(",", location);
				if (location > 0) {
					count++;
				}
			} while (location > 0);
		}
		int[] codes = new int[count];
		StringTokenizer st = new StringTokenizer(codesString, ",");
		int i = 0;
		while (st.hasMoreTokens()) {
			String value = st.nextToken();
			try {
				// i is incremented before parseInt runs, so a bad entry still uses up its slot and
				// leaves it 0.
				codes[i++] = Integer.parseInt(value);
			} catch (NumberFormatException nfe) {
				Log.e(tag, "Error parsing keycodes " + codesString);
			}
		}
		return codes;
	}

	/**
	 * Only pressed changes; latched is left as it is.
	 */
	public final void togglePressed() {
		pressed = !pressed;
	}

	/**
	 * Detects if a point falls inside this key.
	 * 
	 * @param x the x-coordinate of the point
	 * @param y the y-coordinate of the point
	 * @return whether or not the point falls inside the key. If the key is attached to an edge, it will assume that all
	 *         points between the key and the edge are considered to be inside the key.
	 */
	public final boolean isInside(int x, int y) {
		// Edge flag bits: 1 left, 2 right, 4 top, 8 bottom
		boolean leftEdge = (edgeFlags & 1) > 0;
		boolean rightEdge = (edgeFlags & 2) > 0;
		boolean topEdge = (edgeFlags & 4) > 0;
		boolean bottomEdge = (edgeFlags & 8) > 0;

		// Left and top bounds are inclusive, right and bottom exclusive, so neighbouring keys
		// never both claim a shared line. An edge flag drops the bound on that side. For example,
		// with keyX = 10 and width = 20, x = 0 is inside only when the left flag is set.
		return (x >= keyX || leftEdge && x <= keyX + width) && (x < keyX + width || rightEdge && x >= keyX)
				&& (y >= keyY || topEdge && y <= keyY + height) && (y < keyY + height || bottomEdge && y >= keyY);
	}

	/**
	 * Returns the square of the distance between the center of the key and the given point.
	 * 
	 * @param x the x-coordinate of the point
	 * @param y the y-coordinate of the point
	 * @return the square of the distance of the point from the center of the key
	 */
	public final int distanceSquared(int x, int y) {
		// Integer halves are used, so a width of 25 puts the centre 12 px in. The result is in
		// squared pixels and must be compared with squared thresholds.
		int centreX = keyX + width / 2;
		int centreY = keyY + height / 2;
		return (centreX - x) * (centreX - x) + (centreY - y) * (centreY - y);
	}

	/**
	 * Toggles pressed and latched state of the key.
	 */
	public final void toggleLatched() {
		// pressed always flips, but latched flips only on sticky keys.
		pressed = !pressed;
		if (sticky)
			latched = !latched;
	}

	/**
	 * Returns the drawable state of the key, based on its latched, sticky and pressed state.
	 * 
	 * @return an array of drawable states
	 */
	public final int[] getDrawableState() {
		// Latched wins over sticky, and sticky wins over plain pressed. The returned arrays are
		// shared constants and must not be modified.
		int[] states = STATE_EMPTY;
		if (latched) {
			states = pressed ? STATE_PRESSED_CHECKED : STATE_CHECKED;
		} else if (sticky) {
			states = pressed ? STATE_PRESSED_CHECKABLE : STATE_CHECKABLE;
		} else if (pressed) {
			states = STATE_PRESSED;
		}
		return states;
	}

	private final static String tag = "MyKeyboard";
}
