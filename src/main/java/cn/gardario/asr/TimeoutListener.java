/*
 * Called by TimeoutHandler on the main thread when its one-shot timer fires.
 */
package cn.gardario.asr;

public interface TimeoutListener {

	void onTimeout();
}
