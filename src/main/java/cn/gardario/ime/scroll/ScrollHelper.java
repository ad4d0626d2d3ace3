package cn.gardario.ime.scroll;

import android.content.Context;
import android.widget.Scroller;

/**
 * Vertical fling helper of the candidate grid, a Scroller that starts at x 0.
 */
public final class ScrollHelper extends Scroller {

	public ScrollHelper(Context context) {
		super(context);
	}

	public void fling(int startY, int velocityX, int velocityY, int maxX, int maxY) {
		// Only the vertical range is free: start x and min x are both 0, so horizontal movement
		// runs from 0 to maxX.
		fling(0, startY, velocityX, velocityY, 0, maxX, 0, maxY);
	}
}
