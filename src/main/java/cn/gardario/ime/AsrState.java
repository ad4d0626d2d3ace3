/*
 * Phases of a voice recognition session, as held in SpeechRecognizer.state.
 */
package cn.gardario.ime;

/**
 * 语音识别状态.
 * 
 */
public enum AsrState {
	ASR_INIT, ASR_START, ASR_STOP, ASR_END, ASR_ERR,
}
