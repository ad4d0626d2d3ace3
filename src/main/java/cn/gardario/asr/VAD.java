package cn.gardario.asr;

/**
 * Voice activity detection between the microphone and the sink: passes the recorded chunks on.
 */
public final class VAD {

	private final AsrConfig config;
	private final RecognizerEventListener listener;

	public VAD(AsrConfig config, RecognizerEventListener listener) {
		this.config = config;
		this.listener = listener;
	}

	public final void init() {
	}

	public final void process(byte[] data, int length) {
		if (listener != null) {
			listener.write(true, data, 0, length);
		}
	}

	public final void finish() {
	}

	public final void release() {
	}
}
