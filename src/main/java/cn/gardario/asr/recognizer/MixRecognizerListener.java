/*
 * Receives the online recognizer's callbacks for one MixRecognizer and passes them to that
 * recognizer's listener, skipping each when none is set. Errors also change the mixer's shared
 * ready flag and its local session.
 */
package cn.gardario.asr.recognizer;

import cn.gardario.asr.RecognizerListener;

final class MixRecognizerListener implements RecognizerListener {
	final MixRecognizer recognizer;

	MixRecognizerListener(MixRecognizer recognizer) {
		this.recognizer = recognizer;
	}

	/**
	 * Ignored here, since MixRecognizer reports onStart itself when local recording starts.
	 */
	@Override
	public final void onStart() {

	}

	@Override
	public final void onVolume(int volume) {
		if (recognizer.recognizerListener != null) {
			recognizer.recognizerListener.onVolume(volume);
		}
	}

	@Override
	public final void onPartialResult(String result, boolean isLast) {
		if (recognizer.recognizerListener != null) {
			recognizer.recognizerListener.onPartialResult(result, isLast);
		}
	}

	@Override
	public final void onEnd() {
		if (recognizer.recognizerListener != null) {
			recognizer.recognizerListener.onEnd();
		}
	}

	@Override
	public final void onError(int error) {
		// A non-zero error in mode 1 also cancels the local session, and ready is set in every
		// case.
		if (error != 0) {
			if (1 == recognizer.mode) {
				recognizer.sessionWatch.cancel();
			}
		}
		recognizer.ready = true;
		if (recognizer.recognizerListener != null) {
			recognizer.recognizerListener.onError(recognizer.errorMapper
					.buildError(error));
		}
	}

	@Override
	public final void onStatus(int error) {
		recognizer.onStatus(error);
	}

}
