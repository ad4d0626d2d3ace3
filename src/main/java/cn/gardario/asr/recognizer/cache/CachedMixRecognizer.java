package cn.gardario.asr.recognizer.cache;

import android.content.Context;

import cn.gardario.asr.recognizer.MixRecognizer;
import cn.gardario.asrfix.RecognitionResult;
import cn.gardario.core.UscError;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mixed recognizer that also reports local candidates and ready events to a
 * {@link CachedMixListener}.
 */
public final class CachedMixRecognizer extends MixRecognizer {

	/**
	 * Same object as the base listener when set through setCachedListener.
	 */
	private CachedMixListener cachedListener;

	/**
	 * @param context
	 *            Application context
	 * @param uscServerAdress
	 *            USC server address
	 */
	public CachedMixRecognizer(Context context, String uscServerAdress) {
		super(context, uscServerAdress);
	}

	/**
	 * This method is the same as {@link MixRecognizer#getOption(int)}
	 * 
	 * @param arg
	 * @return
	 */
	@Override
	public final Object getOption(int arg) {
		return super.getOption(arg);
	}

	/**
	 * Sets the listener; besides the usual events it receives candidates and
	 * ready events.
	 * 
	 * @param listener
	 */
	public final void setCachedListener(CachedMixListener listener) {
		// Registering through the base setter keeps the usual events flowing to the same listener.
		super.setListener(listener);
		this.cachedListener = listener;
	}

	/**
	 * This method is the same as {@link MixRecognizer#setOption(int, Object)}
	 * 
	 * 
	 * @param opt
	 * @param arg
	 * @return
	 */
	@Override
	public final boolean setOption(int opt, Object arg) {
		return super.setOption(opt, arg);
	}

	/**
	 * Loads the model files from the given directory without extracting them.
	 */
	@Override
	public final boolean init(String dir) {
		// Unlike the base init, dir is used as given and nothing is extracted; loaded records the
		// result.
		String modelFilesPath = dir + "/GardaRio/asrfix";
		modelFiles.path = modelFilesPath + "/";
		modelFiles.loaded = sessionWatch.load(modelFiles.path);
		return modelFiles.loaded;
	}

	@Override
	protected final void onTextResult(String text) {
		if (cachedListener != null) {
			// The shared result is reused, so candidates from the previous text are cleared first.
			final RecognitionResult res = this.result;
			res.candidates.clear();
			boolean flag = false;
			// Null or empty text clears the candidates without calling onCandidates.
			if (text != null && text.length() != 0) {
				// All spaces are removed, e.g. "ni hao" becomes "nihao", and that single string is
				// the only candidate.
				Pattern pattern = Pattern.compile(" ");
				Matcher matcher = pattern.matcher(text);
				text = matcher.replaceAll("");
				flag = res.candidates.add(text);
			} else {
				flag = false;
			}
			if (flag) {
				cachedListener.onCandidates(result.candidates);
			}
		}
	}

	@Override
	public final void setParams(Map args) {
		super.setParams(args);
	}

	@Override
	public final void onStatus(int error) {
		if (cachedListener != null) {
			if (error != 0) {
				// The UscError built here is not passed to the listener.
				int code = errorMapper.normalizeError(error);
				new UscError(error, errorMapper.getMessage(code));
			}
		}
	}

	@Override
	protected final void onRecordingStop() {
		// The end of the local recording is reported to the listener as onReady.
		if (cachedListener != null) {
			cachedListener.onReady();
		}
	}
}
