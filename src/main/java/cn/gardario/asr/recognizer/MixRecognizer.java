package cn.gardario.asr.recognizer;

import android.content.Context;

import cn.gardario.asr.OnlineRecognizer;
import cn.gardario.asr.punctuation.UscLogger;
import cn.gardario.asrfix.AsrFixRecognizer;

import java.util.Map;

/**
 * Recognizer that runs the local engine together with an
 * {@link OnlineRecognizer}. Events are delivered to a
 * {@link RecognizerListener}.
 */
public class MixRecognizer extends AsrFixRecognizer {

	/**
	 * ready and finishing together decide in onRecordingStart whether the session is reset or onStart
	 * is reported.
	 */
	boolean ready = true;
	private OnlineRecognizer onlineRecognizer;
	private boolean finishing = true;
	int mode = 0;
	RecognizerListener recognizerListener;
	private String tag = null;

	/**
	 * The online recognizer gets the same server address and reports through
	 * MixRecognizerListener.
	 */
	public MixRecognizer(Context context, String serverAdress) {
		super(context, serverAdress);
		onlineRecognizer = new OnlineRecognizer(context);
		onlineRecognizer.setServerAddress(serverAdress);
		onlineRecognizer.setListener(onlineListener);
	}

	private cn.gardario.asr.RecognizerListener onlineListener = new MixRecognizerListener(
			this);

	/**
	 * Passes the map to the model files and reloads the local engine when
	 * needed.
	 * 
	 * @param args
	 * @return result code, -100 if the local engine could not be loaded
	 */
	public final int recognize(Map args) {
		return recognizeMap(args);
	}

	/**
	 * Returns an option value. Option 1 is the recognition mode, 2 the tag
	 * and 200 the debug flag; other options are handled by the base
	 * class.
	 * 
	 * @param arg
	 * @return
	 */
	@Override
	public Object getOption(int arg) {
		// Base options take precedence; options 1, 2 and 200 are only consulted when the base
		// class returns null.
		Object object = super.getOption(arg);
		if (object == null) {
			if (1 == arg) {
				object = mode;
			} else if (2 == arg) {
				object = tag;
			} else if (200 == arg) {
				object = config.debugMode;
			}
		}
		return object;
	}

	public final void startRecognition() {
		// Both flags are cleared first so that each mode sets only the ones it needs.
		ready = false;
		finishing = false;
		switch (mode) {
			// Mode 0 runs the local engine and the online recognizer together.
			case 0: {
				sessionWatch.start(true);
				onlineRecognizer.startRecognition();
				break;
			}
			// Mode 1 starts the local session with false and marks it finishing, so the start of recording
			// can reset once ready.
			case 1: {
				sessionWatch.start(false);
				onlineRecognizer.startRecognition();
				finishing = true;
				break;
			}
			// Mode 2 and any other value run only the local engine; the online recognizer is not
			// started.
			default: {
				sessionWatch.start(true);
				ready = true;
				break;
			}
		}

		// A non-empty tag is wrapped in angle brackets, e.g. "cmd" becomes "<cmd>"; null or empty
		// passes "".
		if (tag != null && !"".equals(tag)) {
			startAudio("<" + tag + ">");
		} else {
			startAudio("");
		}
	}

	/**
	 * Sets the listener that receives the events of both engines.
	 */
	public final void setListener(RecognizerListener listener) {
		super.setListener(listener);
		recognizerListener = listener;
	}

	/**
	 * Every audio chunk goes to the local buffer logic first and then to the online recognizer.
	 */
	@Override
	protected final void onAudio(boolean first, byte[] data, int offset,
								 int size) {
		super.onAudio(first, data, offset, size);
		onlineRecognizer.write(first, data, offset, size);
	}

	/**
	 * This method is the same as
	 * {@link AsrFixRecognizer#setOption(int, Object)} except for the options
	 * 1 (mode), 2 (tag), 3 and 200.
	 * 
	 * @param opt
	 * @param arg
	 * @return
	 */
	@Override
	public boolean setOption(int opt, Object arg) {
		boolean flag = true;
		// Only options the base class did not handle reach the branches below.
		if (!super.setOption(opt, arg)) {
			if (1 == opt) {
				// The value must be an Integer; only 0, 1 and 2 are accepted as mode.
				int intValue = (Integer) arg;
				switch (intValue) {
					case 0:
					case 1:
					case 2: {
						this.mode = intValue;
						break;
					}
					default: {
						flag = false;
						UscLogger
							   .error("USCMixRecognizer.setOption unkown value "
								   + intValue);
					}
				}

			} else if (2 == opt) {
				tag = (String) arg;
				// Tag and option 3 are stored but still return false.
				flag = false;
			} else if (3 == opt) {
				boolean complete = (Boolean) arg;
				result.complete = complete;
				flag = false;
			} else if (200 == opt) {
				config.debugMode = (Boolean) arg;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	@Override
	public final void stop() {
		sessionWatch.stop();
		onlineRecognizer.stopRecognition();
	}

	@Override
	protected final void onEngineError(int errorCode) {
		finishing = true;
		if (recognizerListener != null) {
			recognizerListener.onResult(errorMapper.buildError(errorCode));
		}
		// Codes -63502 and 0 are reported through onResult only; the online session keeps running
		// and ready stays unchanged.
		if (errorCode == -63502 || errorCode == 0) {
			return;
		}
		// Any other code cancels the online recognizer and is also sent to onError.
		ready = true;
		onlineRecognizer.cancelRecognition();
		if (recognizerListener != null) {
			recognizerListener.onError(errorMapper.buildError(errorCode));
		}
	}

	/**
	 * Passes parameters to the online recognizer.
	 * 
	 * @param args
	 */
	public void setParams(Map args) {
		onlineRecognizer.sendParams(args);
	}

	/**
	 * Cancels both the local session and the online recognizer.
	 */
	@Override
	public final void reset() {
		this.ready = true;
		finishing = true;
		sessionWatch.cancel();
		onlineRecognizer.cancelRecognition();
	}

	@Override
	protected final void onRecordingStart() {
		// Only when both flags are set is the session reset; otherwise onStart is reported.
		if (finishing && ready) {
			this.reset();
		} else {
			if (recognizerListener != null) {
				recognizerListener.onStart();
			}
		}
	}
}
