package cn.gardario.asr;

import android.os.Handler;
import android.os.Looper;

/**
 * One-shot timer of a recognition session, restarted by each start(); it fires after
 * OnlineRecognizer.timeoutMillis on the main thread unless stopped first.
 */
public final class TimeoutHandler implements Runnable {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final TimeoutListener listener;
	/**
	 * Reset by start() and set when the timer fires. stop() leaves it as it is.
	 */
	private boolean fired = false;

	public TimeoutHandler(TimeoutListener listener) {
		this.listener = listener;
	}

	public final void start() {
		// Removing the pending run first keeps at most one run scheduled, so calling start() again
		// pushes the deadline back.
		handler.removeCallbacks(this);
		fired = false;
		handler.postDelayed(this, getTimeoutMillis());
	}

	public final void stop() {
		handler.removeCallbacks(this);
	}

	public final boolean isFired() {
		return fired;
	}

	/**
	 * This is read on each start(), so a changed timeoutMillis takes effect from the next start.
	 */
	public final int getTimeoutMillis() {
		return OnlineRecognizer.timeoutMillis;
	}

	@Override
	public final void run() {
		fired = true;
		listener.onTimeout();
	}
}
