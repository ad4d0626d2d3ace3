/*
 * Recognition languages for voice input; setAsrLanguage maps each one to an engine language
 * string.
 */
package cn.gardario.ime;

/**
 * 语音识别语种.
 */
public enum AsrLanguage {
	普通话, 粤语, 英语,
}
