/*
 * Keyboard layout families, full QWERTY or nine-key T9, stored as KeyboardConfig's mode.
 */
package cn.gardario.ime;

/**
 * 键盘布局方式，全键、汉英九键
 */
public enum LayoutMode {
    QWERTY, T9
}
