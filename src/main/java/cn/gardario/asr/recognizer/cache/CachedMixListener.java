/*
 * Adds onReady, sent when local recording stops, and onCandidates, the space-stripped result text
 * list.
 */
package cn.gardario.asr.recognizer.cache;

import cn.gardario.asr.recognizer.RecognizerListener;

import java.util.List;

public interface CachedMixListener extends RecognizerListener {
	public abstract void onReady();

	public abstract void onCandidates(List candidates);
}
