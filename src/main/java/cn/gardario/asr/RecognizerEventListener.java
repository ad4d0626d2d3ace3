/*
 * Adds to AudioSink the recorder's start result, normal end and failure.
 */
package cn.gardario.asr;

public interface RecognizerEventListener extends AudioSink
{
	void notifyRecordingState(boolean isok);
	
	void onRecordingEnd();
	
	void onRecordingError();
}
