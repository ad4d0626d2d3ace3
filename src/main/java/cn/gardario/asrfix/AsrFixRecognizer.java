package cn.gardario.asrfix;

import android.content.Context;

import cn.gardario.asr.AsrConfig;
import cn.gardario.asr.AsrListener;
import cn.gardario.asr.ErrorMapper;
import cn.gardario.asr.punctuation.UscLogger;

import java.util.ArrayList;
import java.util.Map;

public class AsrFixRecognizer {

	protected RecognitionResult result = new RecognitionResult();
	public ErrorMapper errorMapper = new AsrErrorMapper();
	public SessionWatch sessionWatch = new SessionWatch();
	protected AsrListener listener;

	protected Context context;

	protected AsrConfig config = AsrConfig.getInstance();

	/**
	 * Default minimum confidence of -8.
	 */
	public float minConfidence = -8;

	private boolean continuous = true;

	/**
	 * Holds the raw arrays passed to onAudio, not copies of them; a new list is made on each
	 * startAudio.
	 */
	private ArrayList audioBuffer = new ArrayList();

	private boolean recording = false;

	private ResultListener innerListener = new AsrFixListener(this);

	protected ModelFiles modelFiles;

	/**
	 * Constructor
	 *
	 * @param context
	 *            Application context
	 * @param serverAddress
	 *            Server address
	 */
	public AsrFixRecognizer(Context context, String serverAddress) {
		this.context = context;
		String modelFilesPath = context.getApplicationContext().getFilesDir()
				+ "/GardaRio/asrfix";
		modelFiles = new ModelFiles(modelFilesPath);
		ModelFiles.setContext(context);
		// The constructor sets a 1000 timeout; startTimeout later raises it to 1500.
		config.setTimeout(1000);
		sessionWatch.setListener(innerListener);
		if (serverAddress != null) {
			// The session is only initialized when a server address is given.
			sessionWatch.init(serverAddress);
		}
	}

	/**
	 * Returns option 10 (the recorded audio buffers) or option 9 (whether the
	 * config is enabled); other options give null.
	 *
	 * @param arg
	 * @return mixed object
	 */
	public Object getOption(int arg) {
		// Option 10 hands out the live buffer list, which startAudio replaces.
		if (10 == arg) {
			return audioBuffer;
		} else if (9 == arg) {
			return config.isEnabled();
		}
		return null;
	}

	/**
	 * Sets the listener for engine events.
	 *
	 * @param listener
	 */
	protected final void setListener(AsrListener listener) {
		this.listener = listener;
	}

	@SuppressWarnings("unchecked")
	protected void onAudio(boolean first, byte[] data, int offset, int size) {
		if (recording) {
			audioBuffer.add(data);
		}
	}

	/**
	 * Sets an option. Option 50 checks the given directory, 10 enables
	 * keeping the audio buffers, 9 enables the config, 102 sets
	 * continuous recognition and 30 enables logging.
	 *
	 * @return whether the option was handled
	 */
	protected boolean setOption(int arg, Object value) {
		boolean flag = false;
		// Option 50 reports the checksum result as its return value.
		if (50 == arg) {
			flag = ModelFiles.checkCrc((String) value);
		} else {
			if (10 == arg) {
				// Option 10 is stored but still returns false, so subclasses continue checking it.
				recording = (Boolean) value;
			}
			if (9 == arg) {
				config.setEnabled((Boolean) value);
				flag = true;
			} else if (102 == arg) {
				continuous = (Boolean) value;
				flag = true;
			} else if (30 == arg) {
				UscLogger.enabled = (Boolean) value;
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Initializes resources
	 *
	 * @return whether the model files were loaded
	 */
	public boolean init(String dir) {
		String modelFilesPath = "";
		// Null or empty dir falls back to the app files directory.
		if (dir != null && dir.length() != 0) {
			modelFilesPath = dir + "/GardaRio/asrfix";
		} else {
			modelFilesPath = context.getApplicationContext().getFilesDir()
					+ "/GardaRio/asrfix";
		}
		modelFiles.path = modelFilesPath + "/";
		UscLogger.verbose("model files init begin");
		// Model files are extracted before the engine loads them.
		modelFiles.extract(context);
		UscLogger.verbose("model files init end");
		return sessionWatch.load(modelFiles.path);
	}

	/**
	 * Stops the current session
	 */
	public void stop() {
		sessionWatch.stop();
	}

	/**
	 * Engine error
	 *
	 * @param error
	 */
	protected void onEngineError(int error) {
		// Code 0 does not cancel the session.
		if (error != 0) {
			sessionWatch.cancel();
		}
	}

	protected void onTextResult(String result) {

	}

	protected final int recognizeMap(Map args) {
		// Results 0 and -200 cause the engine to be reloaded; if reloading fails, -100 is returned
		// instead.
		int code = modelFiles.compile(args);
		if (0 == code
				|| -200 == code) {
			if (!sessionWatch.load(modelFiles.path)) {
				return -100;
			}
		}
		return code;
	}

	public void reset() {
		sessionWatch.cancel();
	}

	public void onStatus(int status) {

	}

	protected final void startAudio(String tag) {
		// Audio from earlier sessions is dropped when a new one starts.
		audioBuffer = new ArrayList();
		sessionWatch.start(tag, continuous);
	}

	protected final void notifyVolume(int vol) {
		if (listener != null) {
			listener.onVolume(vol);
		}
	}

	protected void onRecordingStart() {
		if (listener != null) {
			listener.onStart();
		}
	}

	protected void onRecordingStop() {

	}

	public final boolean isModelReady() {
		// Needs both the files loaded and the engine reporting ready.
		return modelFiles.loaded && SessionWatch.isReady();
	}

	protected final void notifyEnd() {
		if (listener != null) {
			listener.onEnd();
		}
	}

	 public final void startTimeout() {
		 config.setTimeout(1500);
	 }

	public final void releaseSession() {
		sessionWatch.release();
	}

}
