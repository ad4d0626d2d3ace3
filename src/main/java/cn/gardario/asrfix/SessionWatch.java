package cn.gardario.asrfix;

import android.os.Handler;
import android.os.Looper;

import cn.gardario.asr.AsrConfig;
import cn.gardario.asr.AudioRecordThread;
import cn.gardario.asr.RecognizerEventListener;
import cn.gardario.asr.RecognizerEvents;
import cn.gardario.asr.VolumeListener;

/**
 * Session of the local engine: loads the model into JniAsrFix, owns the microphone
 * (AudioRecordThread and its VAD) and reports the session's events to its ResultListener. The
 * audio goes on to onAudio on the recording thread; every other event is posted to the main
 * thread.
 */
public final class SessionWatch {

	/**
	 * ready is static, so every SessionWatch shares it and it reflects the last load or release.
	 */
	private static boolean ready = false;

	/**
	 * The engine object also serves as the lock for every engine call, because both the main and
	 * the recording thread use it.
	 */
	private JniAsrFix engine = new JniAsrFix();
	private ResultListener listener = null;
	private String serverAddress = null;
	private boolean decode = true;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AudioRecordThread recordThread = null;
	private Session session = null;

	public final void setListener(ResultListener listener) {
		this.listener = listener;
	}

	public final void init(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	/**
	 * Loads the model files in the given directory; any model loaded before is released first.
	 */
	public final boolean load(String path) {
		synchronized (engine) {
			// ready is true only when initEngine returns 0.
			ready = engine.initEngine(path) == 0;
		}
		return ready;
	}

	/**
	 * @param decode
	 *            true: the local engine recognizes; false: it only records and passes the audio on
	 */
	public final void start(boolean decode) {
		// This only stores the mode, which applies to sessions started afterwards.
		this.decode = decode;
	}

	/**
	 * Starts a session: the local engine (when decoding) with the tag, then the recording.
	 */
	public final void start(String tag, boolean continuous) {
		// The previous session is cancelled first, so its events still queued are dropped.
		cancel();
		final Session s = new Session(decode);
		session = s;
		if (decode) {
			int code;
			synchronized (engine) {
				// The code is -1 when no model is loaded, and that case is reported as -63502.
				code = engine.isLoaded() ? engine.startSafely(tag) : -1;
			}
			if (code != 0) {
				final int error = engine.isLoaded() ? JniAsrFix.normalizeError(code) : -63502;
				// The error is posted, so it reaches the listener on the main thread after start
				// returns. No recording is started.
				s.post(new Runnable() {
					public void run() {
						listener.onEngineError(error);
					}
				});
				return;
			}
		}
		recordThread = new AudioRecordThread(AsrConfig.getInstance());
		// thread is assigned before the recording starts, so it is already set when VAD events
		// arrive.
		s.thread = recordThread;
		recordThread.setListener(s);
		recordThread.start();
	}

	/**
	 * Ends the recording; the session's result follows.
	 */
	public final void stop() {
		if (recordThread != null) {
			recordThread.requestStop();
		}
	}

	/**
	 * Ends the session without any further event.
	 */
	public final void cancel() {
		if (session != null) {
			// Clearing active drops events already posted and any audio still arriving from the
			// old recording thread.
			session.active = false;
			session = null;
		}
		if (recordThread != null) {
			recordThread.release();
			recordThread = null;
		}
	}

	public final void release() {
		cancel();
		synchronized (engine) {
			engine.releaseEngine();
		}
		ready = false;
	}

	public static boolean isReady() {
		return ready;
	}

	/**
	 * One recording: the listener of its AudioRecordThread and VAD.
	 */
	private final class Session implements RecognizerEventListener, VolumeListener, RecognizerEvents {

		final boolean decode;
		volatile boolean active = true;
		AudioRecordThread thread = null;

		Session(boolean decode) {
			this.decode = decode;
		}

		/**
		 * active is checked when r runs, not when it is posted.
		 */
		void post(final Runnable r) {
			handler.post(new Runnable() {
				public void run() {
					if (active) {
						r.run();
					}
				}
			});
		}

		@Override
		public void notifyRecordingState(boolean isok) {
			// A false state is reported as -61001.
			if (isok) {
				post(new Runnable() {
					public void run() {
						listener.onRecordingStart();
					}
				});
			} else {
				post(new Runnable() {
					public void run() {
						listener.onEngineError(-61001);
					}
				});
			}
		}

		@Override
		public void write(boolean flag, byte[] data, int offset, int length) {
			if (!active) {
				return;
			}
			// This is not posted: the engine feed and onAudio run synchronously on the recording
			// thread.
			if (decode) {
				synchronized (engine) {
					engine.recognizeAudio(data, length);
				}
			}
			listener.onAudio(flag, data, offset, length);
		}

		@Override
		public void onVolume(final int volume) {
			post(new Runnable() {
				public void run() {
					listener.onVolume(volume);
				}
			});
		}

		/**
		 * End of speech from the VAD: the recording stops and the listener hears of the timeout.
		 */
		@Override
		public void onEndOfSpeech() {
			if (thread != null) {
				thread.requestStop();
			}
			post(new Runnable() {
				public void run() {
					listener.onEnd();
				}
			});
		}

		@Override
		public void onRecordingEnd() {
			if (!active) {
				return;
			}
			String text = "";
			int code = 0;
			// Without decoding, code stays 0 and only onRecordingStop is reported.
			if (decode) {
				synchronized (engine) {
					// Stop and the result read happen under one lock, so no other engine call can
					// come between them.
					code = engine.stopSafely();
					text = engine.getResultText();
				}
				if (code != 0) {
					code = JniAsrFix.normalizeError(code);
				} else if (text == null || text.length() == 0) {
					// no speech in the recording
					code = -30001;
				}
			}
			final String result = text;
			final int error = code;
			post(new Runnable() {
				public void run() {
					// The order is onRecordingStop, then the text if there is any, then
					// onEngineError with the code (0 on success).
					listener.onRecordingStop();
					if (decode) {
						if (result != null && result.length() > 0) {
							listener.onTextResult(result);
						}
						listener.onEngineError(error);
					}
				}
			});
		}

		@Override
		public void onRecordingError() {
			post(new Runnable() {
				public void run() {
					listener.onEngineError(-61002);
				}
			});
		}

		/**
		 * The online engine's callbacks have no use in a local session and do nothing here.
		 */
		@Override
		public void onSessionStart() {
		}

		@Override
		public void onStatus(int status) {
		}

		@Override
		public void onSessionEnd() {
		}

		@Override
		public void onStop() {
		}

		@Override
		public void onSessionError(int code) {
		}

		@Override
		public void onTooLong() {
		}

		@Override
		public void onResult(String text, boolean isFinal) {
		}
	}
}
