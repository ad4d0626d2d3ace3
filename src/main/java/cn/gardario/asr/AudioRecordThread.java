/*
 * Captures microphone audio on its own thread as 16 kHz mono 16-bit PCM and feeds each chunk read
 * to a VAD built from the config and listener. The listener is told whether recording started.
 * After the loop, the VAD is finished and the listener gets onRecordingEnd. If a read or setup
 * fails, onRecordingError is sent once the recorder and VAD are released. Other threads end the
 * loop with requestStop; release also clears the listener, which skips the VAD finish and the end
 * and error callbacks.
 */
package cn.gardario.asr;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import cn.gardario.asr.punctuation.UscLogger;

public final class AudioRecordThread extends Thread
{
	/**
	 * Volatile so the capture loop sees a stop requested from another thread.
	 */
	private volatile boolean stopRequested = false;
	private RecognizerEventListener listener = null;
	private AsrConfig config = null;
	private AudioRecord audioRecord = null;
	private static int sampleRate = 16000;
	private static int channelConfig = AudioFormat.CHANNEL_IN_MONO;
	private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	/**
	 * 19200 bytes is 0.6 s of audio (16000 samples/s × 2 bytes = 32000 bytes/s); the static block
	 * raises it to the platform minimum if that is larger.
	 */
	private static int bufferSize = 19200;
	static
	{
		int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
				channelConfig, audioFormat);
		if (bufferSize < minBufferSize)
			bufferSize = minBufferSize;
	}

	private void notifyRecordingState(boolean isok)
	{
		// Read once into a local so a concurrent release that nulls the field cannot hit between
		// the check and the call.
		RecognizerEventListener currentListener = this.listener;
		if (currentListener != null)
			currentListener.notifyRecordingState(isok);
	}

	public AudioRecordThread(AsrConfig config)
	{
		this.config = config;
	}

	public final void requestStop()
	{
		UscLogger.debug("recording is asked to stop");
		this.stopRequested = true;
	}

	public final void setListener(RecognizerEventListener listener)
	{
		this.listener = listener;
	}

	public final void release()
	{
		requestStop();
		this.listener = null;
	}

	public final boolean isStopRequested()
	{
		return this.stopRequested;
	}

	@Override
	public final void run()
	{
		boolean isOK = false;
		boolean isFailed = false;

		// Created before the try so the finally block can release it even when the AudioRecord
		// constructor throws.
		VAD vad = new VAD(this.config, this.listener);
		vad.init();
		try
		{
			this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
					sampleRate, channelConfig, audioFormat, bufferSize);
			if (this.audioRecord.getState() == AudioRecord.STATE_INITIALIZED)
			{
				isOK = true;
				this.audioRecord.startRecording();
				notifyRecordingState(true);
			}
			else
			{
				// When setup fails, no loop runs, and neither onRecordingEnd nor onRecordingError
				// is sent; the false state is the only signal.
				notifyRecordingState(false);
				isOK = false;
			}

			if (isOK)
			{
				// 1200 bytes is 600 samples, 37.5 ms at 16 kHz.
				byte[] buffer = new byte[1200];
				boolean running = true;
				while ((running) && (!this.stopRequested) && (this.listener != null))
				{
					int readNum = this.audioRecord.read(buffer, 0, buffer.length);
					if (readNum > 0)
					{
						// Only the bytes read are passed; the VAD hands on a copy, as the buffer is reused.
						vad.process(buffer, readNum);
					}
					else
					{
						running = false;
						isFailed = true;
					}
				}
				if (this.listener != null)
					vad.finish();
				RecognizerEventListener currentListener = this.listener;
				if (currentListener != null)
					currentListener.onRecordingEnd();
				UscLogger.debug("recording stopped");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			isFailed = true;
		}
		finally
		{
			// Stop only applies to an initialized recorder, but release runs for any recorder that
			// was constructed.
			if ((this.audioRecord != null) && (this.audioRecord.getState() == AudioRecord.STATE_INITIALIZED))
			{
				this.audioRecord.stop();
			}
			if (this.audioRecord != null)
			{
				this.audioRecord.release();
				this.audioRecord = null;
			}
			vad.release();
		}

		if (isFailed)
		{
			RecognizerEventListener currentListener = this.listener;
			if (currentListener != null)
				currentListener.onRecordingError();
		}
	}
}
