/*
 * Stores the keyboard layout as the name of a LayoutMode constant under the "keyboard_type" key,
 * using one shared instance. A missing or unreadable name falls back to T9.
 */
package cn.gardario.ime.setting;

import cn.gardario.ime.LayoutMode;
import cn.gardario.ime.util.Logger;

public final class KeyboardTypePrefs extends PreferenceStore {

	private static KeyboardTypePrefs instance;

	/**
	 * Lazily creates the single shared instance. It does not call init, so init must already have
	 * been called on it before any getter or putter runs.
	 */
	public static KeyboardTypePrefs getInstance() {
		if (instance == null) {
			instance = new KeyboardTypePrefs();
		}
		return instance;
	}

	/**
	 * 设置键盘的布局类型
	 */
	public final void setKeyboardType(LayoutMode layout) {
		putString2("keyboard_type", layout.name());
	}

	/**
	 * 获取键盘的布局类型
	 */
	public final LayoutMode getKeyboardType() {
		LayoutMode kbType = null;
		try {
			// A missing key yields the name of T9. A stored name that matches no constant makes
			// valueOf throw, and that case is handled below.
			kbType = LayoutMode.valueOf(getString("keyboard_type",
					LayoutMode.T9.name()));
		} catch (IllegalArgumentException e) {
			Logger.logObjects("getKeyboardType " + e.getMessage());
			// Overwrites the unreadable value with T9, so later reads succeed without reaching
			// this branch again.
			setKeyboardType(LayoutMode.T9);
			return LayoutMode.T9;
		}
		return kbType;
	}

}
