/*
 * Coarse keyboard groups that KeyboardConfig.getCategory derives from the current keyboard type.
 */
package cn.gardario.ime;

/**
 * 常规键盘类型描述
 * 
 */
public enum KeyboardCategory {
	QWERTY, T9, EN, NUM
}
