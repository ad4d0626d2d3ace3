/*
 * Coordinates one online recognition session. startRecognition builds a RecognitionEngine on the
 * shared AsrConfig and registers this object as its listener. write forwards recorded audio to the
 * engine. Engine, recorder and volume callbacks are not handled in place: each becomes a numbered
 * message posted through a MessageDispatcher to RecognizerMessageHandler, which updates this
 * object and calls the RecognizerListener. A TimeoutHandler runs around each session and reports
 * through RecognizerTimeoutListener.
 */
package cn.gardario.asr;

import android.content.Context;

import cn.gardario.asr.punctuation.AsrEnvironment;
import cn.gardario.asr.punctuation.UscLogger;
import cn.gardario.asrfix.RecognitionResult;

import java.util.Map;

public final class OnlineRecognizer implements VolumeListener, RecognizerEvents, RecognizerEventListener
{
	RecognitionEngine engine = null;
	private AudioRecordThread recordThread = null;
	RecognizerListener listener = null;
	/**
	 * Instance from AsrConfig.getInstance(); setServerAddress and startRecognition write into it.
	 */
	private AsrConfig params = AsrConfig.getInstance();
	String resultText = "";
	private MessageDispatcher handler;
	/**
	 * False while a session runs; set back to true by stop, cancel and every message that ends a
	 * session.
	 */
	boolean idle = true;
	/**
	 * Must be initialized before timer, because field initializers run in order and timer takes
	 * this value.
	 */
	private TimeoutListener timeoutCallback = new RecognizerTimeoutListener(this);
	TimeoutHandler timer = new TimeoutHandler(timeoutCallback);
	public MessageCallback messageCallback = new RecognizerMessageHandler(this);
	public static int timeoutMillis = 60000; // 60s
	public static int silenceTimeoutMillis = 10000; // 10s

	static
	{
		System.loadLibrary("yzs_usc");
	}

	public OnlineRecognizer(Context context)
	{
		AsrEnvironment.init(context);
		// The constructor body runs after the field initializers, so messageCallback already
		// exists here.
		this.handler = new MessageDispatcher(this.messageCallback);
	}

	private void sendMessage(int what, Object obj)
	{
		if (this.handler != null)
			this.handler.obtainMessage(what, obj).sendToTarget();
	}

	private void sendEmpty(int what)
	{
		if (this.handler != null)
			this.handler.sendEmptyMessage(what);
	}

	private void stopAudioRecording()
	{
		this.idle = true;
		if (this.recordThread != null)
			this.recordThread.requestStop();
	}

	final void stopRecognizer()
	{
		this.idle = true;
		if (this.engine != null)
			this.engine.requestStop();
	}

	final void releaseRecording()
	{
		if (this.recordThread != null)
			this.recordThread.release();
	}

	final void cancelEngine()
	{
		if ((this.engine != null) && (!this.engine.isCancelled()))
			this.engine.cancel();
	}

	@Override
	public final void onSessionStart()
	{
		sendEmpty(5);
	}

	@Override
	public final void notifyRecordingState(boolean recording)
	{
		sendMessage(1, recording);
	}

	@Override
	public final void write(boolean flag, byte[] data, int offset, int length)
	{
		// Only audio flagged true reaches the engine, and the whole array is passed, not the
		// offset and length range.
		if ((this.engine != null) && (flag))
			this.engine.appendAudio(data);
	}

	@Override
	public final void onRecordingEnd()
	{
		sendEmpty(2);
	}

	@Override
	public final void onRecordingError()
	{
		sendEmpty(3);
	}

	@Override
	public final void onEndOfSpeech()
	{
		sendEmpty(21);
	}

	@Override
	public final void onStatus(int status)
	{
		sendMessage(22, Integer.valueOf(status));
	}

	@Override
	public final void onVolume(int volume)
	{
		sendMessage(24, Integer.valueOf(volume));
	}

	@Override
	public final void onSessionEnd()
	{
		sendEmpty(12);
	}

	@Override
	public final void onStop()
	{
	}

	@Override
	public final void onSessionError(int code)
	{
		// Capture is stopped here, not when the message is handled, so recording halts at once.
		stopAudioRecording();
		sendMessage(13, Integer.valueOf(code));
	}

	@Override
	public final void onTooLong()
	{
		sendEmpty(23);
	}

	public final void setListener(RecognizerListener listener)
	{
		this.listener = listener;
	}

	public final void setServerAddress(String serverAddress)
	{
		// new String throws NullPointerException for a null address.
		this.params.serverAddress = new String(serverAddress);
	}

	public final void startRecognition()
	{
		this.timer.start();
		UscLogger.debug("Online Recognizer:startRecognitionThread");
		// Any earlier engine is cancelled before its replacement, so only one session delivers
		// results.
		cancelEngine();
		this.params.environmentInfo = AsrEnvironment.getInfo();
		this.idle = false;
		this.resultText = "";
		this.engine = new RecognitionEngine(this.params);
		this.engine.setListener(this);
		this.engine.start();
	}

	public final void stopRecognition()
	{
		UscLogger.debug("Online Recognizer:stop");
		stopAudioRecording();
		stopRecognizer();
	}

	public final void cancelRecognition()
	{
		UscLogger.debug("Online Recognizer:cancel");
		// Cancelling stops the timer before tearing down recording and the engine, so no timeout
		// error follows.
		this.idle = true;
		this.timer.stop();
		releaseRecording();
		cancelEngine();
	}

	protected final void notifyEnd()
	{
		if (this.listener != null)
		{

		}
	}

	@Override
	public final void onResult(String text, boolean isFinal)
	{
		// Text and its final flag travel together as the message object for code 11.
		RecognitionResult result = new RecognitionResult();
		result.text = text;
		result.complete = isFinal;
		sendMessage(11, result);
	}

	public final void sendParams(Map params)
	{
		ResultUploader result = new ResultUploader();
		result.setListener(this);
		result.upload(this.params.serverAddress, params);
	}
}
