package cn.gardario.ime;

/**
 * 键盘类型
 */
public enum KeyboardType {
    /**
     * Names are persisted by loadState, so renaming a constant breaks stored settings.
     */
    QWERTY_CN, // 汉英全键
    QWERTY_EN, // 纯英全键
    QWERTY_CN_SYMBOL, // 汉英全键符号
    QWERTY_EN_SYMBOL, // 纯英全键符号
    QWERTY_CN_NUM, // 汉英全键数字
    QWERTY_EN_NUM, // 纯英全键数字
    QWERTY_PHONE, // 电话键盘
    QWERTY_NUMBER_ONLY, // 纯数字键盘
    T9_CN, // 汉英九键
    T9_EN, // 纯英九键
    T9_CN_SYMBOL, // 汉英九键符号
    T9_EN_SYMBOL, // 纯英九键符号
    T9_CN_NUM, // 汉英九键数字
    T9_EN_NUM, // 纯英九键数字
    T9_PHONE, // 电话键盘
    T9_NUMBER_ONLY, // 纯数字键盘
}
