package cn.gardario.asr;

/**
 * Receives recorded audio chunks (16 kHz mono 16-bit PCM).
 */
public interface AudioSink {

	/**
	 * offset and length mark the bytes of data that belong to this chunk.
	 */
	void write(boolean flag, byte[] data, int offset, int length);
}
