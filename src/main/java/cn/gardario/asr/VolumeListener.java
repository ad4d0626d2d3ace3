/*
 * Receives the volume, 0 to 100, that VAD computes for each recorded chunk.
 */
package cn.gardario.asr;

public interface VolumeListener {

	void onVolume(int volume);
}
