package cn.gardario.asr;

/**
 * Online recognition client of one session: sends the audio to the server named in the
 * parameters and reports text and the end of the session to its listener.
 */
public final class RecognitionEngine extends Thread {

	private final AsrConfig params;
	private RecognizerEvents listener = null;
	private volatile boolean stopRequested = false;
	private volatile boolean cancelled = false;
	private String resultText = "";

	public RecognitionEngine(AsrConfig params) {
		this.params = params;
	}

	public final void setListener(RecognizerEvents listener) {
		this.listener = listener;
	}

	public final void appendAudio(byte[] data) {
	}

	/**
	 * No more audio follows; the final result is still awaited.
	 */
	public final void requestStop() {
		stopRequested = true;
	}

	public final void cancel() {
		cancelled = true;
	}

	public final boolean isCancelled() {
		return cancelled;
	}

	public final String getResultText() {
		return resultText;
	}

	@Override
	public final void run() {
	}
}
