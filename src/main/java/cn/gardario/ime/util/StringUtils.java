package cn.gardario.ime.util;

import android.widget.PopupWindow;

import java.util.Collection;

/**
 * Null-or-empty tests and the set-up shared by the input method's popups.
 */
public final class StringUtils {

	public static boolean isEmpty(CharSequence s) {
		// null counts as empty, so callers need no separate null check.
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isEmpty(Collection c) {
		// The raw Collection type accepts any element type.
		return c == null || c.isEmpty();
	}

	/**
	 * The popups are placed above the input view, outside its window, so they are not clipped to
	 * the screen.
	 */
	public static void preparePopup(PopupWindow popup) {
		popup.setClippingEnabled(false);
	}
}
