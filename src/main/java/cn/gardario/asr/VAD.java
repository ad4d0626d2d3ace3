package cn.gardario.asr;

import java.util.Arrays;

/**
 * Voice activity detection between the microphone and the sink: passes each recorded chunk on as
 * a copy of its own, reports the volume (0..100) to a listener that is a {@link VolumeListener}
 * and the end of speech to one that is {@link RecognizerEvents} (onEndOfSpeech()): after speech, once
 * config.timeout ms of silence followed; without speech, after OnlineRecognizer.silenceTimeoutMillis.
 * Times are counted in audio, 16 kHz mono 16-bit PCM.
 */
public final class VAD {

	/** Mean absolute sample value from which a chunk counts as voiced. */
	static final int VOICED_LEVEL = 400;
	/** Voiced audio needed before the speech counts as begun. */
	static final int MIN_SPEECH_MS = 80;

	private final AsrConfig config;
	private final RecognizerEventListener listener;
	/**
	 * These counters measure milliseconds of audio, not wall time.
	 */
	private long voicedMs = 0;
	private long silenceMs = 0;
	private long totalMs = 0;
	private boolean ended = false;

	public VAD(AsrConfig config, RecognizerEventListener listener) {
		this.config = config;
		this.listener = listener;
	}

	/**
	 * Must be called before each session; otherwise the counters and the ended flag carry over.
	 */
	public final void init() {
		voicedMs = 0;
		silenceMs = 0;
		totalMs = 0;
		ended = false;
	}

	public final void process(byte[] data, int length) {
		byte[] chunk = Arrays.copyOf(data, length);
		listener.write(true, chunk, 0, length);

		// With an odd length, the last byte is not analysed.
		int samples = length / 2;
		long level = 0;
		double energy = 0;
		for (int i = 0; i < samples; i++) {
			// Samples are little-endian: the low byte is masked, and the high byte keeps the sign
			// of the 16-bit value.
			int s = (short) ((chunk[2 * i] & 0xff) | (chunk[2 * i + 1] << 8));
			level += Math.abs(s);
			energy += (double) s * s;
		}
		// There are 16 samples per ms: 3200 bytes are 1600 samples, which is 100 ms. Fewer than 16
		// leftover samples count as 0 ms.
		long ms = samples / 16;
		totalMs += ms;
		// Any voiced chunk resets the silence counter to zero.
		if (samples > 0 && level / samples >= VOICED_LEVEL) {
			voicedMs += ms;
			silenceMs = 0;
		} else {
			silenceMs += ms;
		}
		if (listener instanceof VolumeListener) {
			double rms = samples > 0 ? Math.sqrt(energy / samples) : 0;
			// The volume is 2 × (dB of RMS − 30), clamped to 0..100. RMS 1000 gives 60 dB and
			// volume 60. RMS 31.6 or less gives 0, and RMS 10000 gives 100.
			int volume = (int) ((20 * Math.log10(Math.max(rms, 1)) - 30) * 2);
			((VolumeListener) listener).onVolume(Math.max(0, Math.min(100, volume)));
		}
		if (!ended && listener instanceof RecognizerEvents) {
			// The 80 ms of voiced audio are counted over the whole session and need not be
			// contiguous.
			boolean speech = voicedMs >= MIN_SPEECH_MS;
			if ((speech && silenceMs >= config.timeout)
					|| (!speech && totalMs >= OnlineRecognizer.silenceTimeoutMillis)) {
				// This makes onEndOfSpeech fire at most once until init() is called.
				ended = true;
				((RecognizerEvents) listener).onEndOfSpeech();
			}
		}
	}

	public final void finish() {
	}

	public final void release() {
	}
}
