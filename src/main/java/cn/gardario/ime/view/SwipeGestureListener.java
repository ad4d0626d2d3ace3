/*
 * Turns a fling on the keyboard view into a swipe callback, or into a key press when the finger
 * slowed at the end. It recomputes velocity from the samples in the view's swipeTracker, stores it
 * back in the tracker, and compares it with the detector's velocity.
 */
package cn.gardario.ime.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MyKeyboardView view;

	SwipeGestureListener(MyKeyboardView view) {
		this.view = view;
	}

	@Override
	public final boolean onFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
		if (view.possiblePoly)
			return false;

		float absX = Math.abs(velocityX);
		float absY = Math.abs(velocityY);
		float deltaX = me2.getX() - me1.getX();
		float deltaY = me2.getY() - me1.getY();
		// A swipe must travel more than half the view, e.g. over 240 px horizontally on a 480 px
		// wide view.
		int travelX = view.getWidth() / 2;
		int travelY = view.getHeight() / 2;
		VelocityTracker vTracker = view.swipeTracker;

		float[] mPX = vTracker.xs;
		float[] mPY = vTracker.ys;
		long[] mPTime = vTracker.times;

		float vX = 0.0f;
		float vY = 0.0f;
		
		float pastX = mPX[0];
		float pastY = mPY[0];
		long pastTime = mPTime[0];
		int k = 0;
		for (; k < 4 && mPTime[k] != 0; k++);
		for (int i = 1; i < k; i++) {
			// Each sample's speed is measured from the first sample in px/s and averaged with the
			// running value. Example: x 0 at 0 ms, 10 at 10 ms, 30 at 20 ms gives 1000, then 1500,
			// so (1000 + 1500) / 2 = 1250. Samples timed like the first are skipped, avoiding
			// division by zero.
			int mPDuration = (int)(mPTime[i] - pastTime);
			if (mPDuration == 0)
				continue;
			float mPVelocity = (mPX[i] - pastX) / mPDuration * 1000;
			if (vX == 0.0f)
				vX = mPVelocity;
			else
				vX = (vX + mPVelocity) * 0.5f;
			
			mPVelocity = (mPY[i] - pastY) / mPDuration * 1000;
			if (vY == 0.0f)
				vY = mPVelocity;
			else
				vY = (vY + mPVelocity) * 0.5f;
			
		}
			
		vTracker.xVelocity = vX < 0.0f ? Math.max(vX, -Float.MAX_VALUE) : Math.min(vX, Float.MAX_VALUE);
		vTracker.yVelocity = vY < 0.0f ? Math.max(vY, -Float.MAX_VALUE) : Math.min(vY, Float.MAX_VALUE);
		
		float vX2 = view.swipeTracker.xVelocity;
		float vY2 = view.swipeTracker.yVelocity;
		boolean swipeRight = false, swipeLeft = false, swipeDown = false, swipeUp = false;
		if (velocityX > view.swipeThreshold && absY < absX && deltaX > travelX) {
			// With disambiguateSwipe set, a tracker velocity under a quarter of the fling's
			// velocity counts as a slowed finger, so the press of downKey is sent instead.
			if (view.disambiguateSwipe && vX2 < velocityX / 4.0f)
				swipeRight = true;
			else {
				view.swipeRight();
				return true;
			}
		} else if (velocityX < -view.swipeThreshold && absY < absX && deltaX < -travelX) {
			if (view.disambiguateSwipe && vX2 > velocityX / 4.0f)
				swipeLeft = true;
			else {
				view.swipeLeft();
				return true;
			}
		} else if (velocityY < -view.swipeThreshold && absX < absY && deltaY < -travelY) {
			if (view.disambiguateSwipe && vY2 > velocityY / 4.0f)
				swipeUp = true;
			else {
				view.swipeUp();
				return true;
			}
		} else if (velocityY > view.swipeThreshold && absX < absY / 2.0f && deltaY > travelY) {
			if (view.disambiguateSwipe && vY2 < velocityY / 4.0F)
				swipeDown = true;
			else {
				view.swipeDown();
				return true;
			}
		}
		// A fling that was too slow at its end is treated as a key press instead
		if (swipeRight || swipeLeft || swipeUp || swipeDown)
			view.detectAndSendKey(view.downKey, view.startX, view.startY, me1.getEventTime());
		return false;
		
	}

}
