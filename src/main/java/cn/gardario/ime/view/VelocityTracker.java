/*
 * Keeps up to the last four touch samples of a gesture; a zero time marks the first unused slot.
 * SwipeGestureListener reads the arrays and writes xVelocity and yVelocity back.
 */
package cn.gardario.ime.view;

import android.view.MotionEvent;

final class VelocityTracker {

	VelocityTracker() {
		xs = new float[4];
		ys = new float[4];
		times = new long[4];
	}

	/** Stores a sample, dropping samples older than 200 ms before it. */
	private void addSample(float x, float y, long time) {
		// j ends at the last sample older than 200 ms. If all four slots are full and none is old,
		// j is 0, so the oldest is dropped.
		int j = -1;
		int k = 0;
		long[] times = this.times;
		for (; k < 4 && times[k] != 0L; k++) {
			if (times[k] < time - 200L) {
				j = k;
			}
		}
		if (k == 4 && j < 0) {
			j = 0;
		}
		if (j == k) {
			j--;
		}
		float[] xs = this.xs;
		float[] ys = this.ys;
		if (j >= 0) {
			int l = j + 1;
			// Example: j = 1 with four samples keeps the last two, and the new sample lands in
			// slot 2.
			System.arraycopy(xs, l, xs, 0, 4 - j - 1);
			System.arraycopy(ys, l, ys, 0, 4 - j - 1);
			System.arraycopy(times, l, times, 0, 4 - j - 1);
			k -= j + 1;
		}
		xs[k] = x;
		ys[k] = y;
		times[k] = time;
		int nextXIndex = k + 1;
		if (nextXIndex < 4) {
			times[nextXIndex] = 0L;
		}
	}

	public final void addMovement(MotionEvent me) {
		long eventTimeStamp = me.getEventTime();
		int historySize = me.getHistorySize();
		for (int i = 0; i < historySize; i++) {
			addSample(me.getHistoricalX(i), me.getHistoricalY(i), me.getHistoricalEventTime(i));
		}
		addSample(me.getX(), me.getY(), eventTimeStamp);
	}

	float xVelocity;
	float yVelocity;
	final float[] xs;
	final float[] ys;
	final long[] times;
}
