package cn.gardario.ime;

/**
 * 输入法语言设置
 */
public enum InputLanguage {
    /**
     * Only CN and EN exist; getLanguage falls back to CN.
     */
    CN, // 中文
    EN, // 英文
}
