/*
 * Adapts the session's callbacks to one AsrFixRecognizer. Errors, text, audio and recording start
 * or stop go to its overridable hooks, end and volume go to its notify methods, and start, begin
 * and cancel are dropped.
 */
package cn.gardario.asrfix;

final class AsrFixListener implements ResultListener {
	final AsrFixRecognizer owner;

	@Override
	public final void onStart() {

	}

	@Override
	public final void onEngineError(int e) {
		owner.onEngineError(e);
	}

	@Override
	public final void onTextResult(String txt) {
		owner.onTextResult(txt);
	}

	/**
	 * Audio reaches the owner's onAudio, which MixRecognizer also forwards to the online
	 * recognizer.
	 */
	@Override
	public final void onAudio(boolean isLast, byte[] buffer, int offset,
			int length) {
		owner.onAudio(isLast, buffer, offset, length);
	}

	@Override
	public final void onEnd() {
		owner.notifyEnd();
	}

	@Override
	public final void onVolume(int vol) {
		owner.notifyVolume(vol);
	}

	@Override
	public final void onRecordingStop() {
		owner.onRecordingStop();
	}

	@Override
	public final void onBegin() {
	}

	@Override
	public final void onRecordingStart() {
		// Subclasses decide whether the start of recording resets the session or reports onStart.
		owner.onRecordingStart();
	}

	@Override
	public final void onCancel() {
	}

	AsrFixListener(AsrFixRecognizer owner) {
		this.owner = owner;
	}
}
