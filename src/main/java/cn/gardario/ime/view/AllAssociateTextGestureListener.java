/*
 * Turns touches on an AllAssociateText grid into scrolling and word commits. Every callback reads
 * and writes the view's shared fields: scroller, downX, downY, rowCount, rowHeight and rows.
 * onDown stops any fling and stores the touch point in content coordinates. onScroll and onFling
 * keep the scroll offset between 0 and (rowCount - 6) * rowHeight. onSingleTapUp uses the stored
 * point to pick the tapped row and entry and commits its word through ImeController. onScroll
 * clears the stored point, and onSingleTapUp clears it after use.
 */
package cn.gardario.ime.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class AllAssociateTextGestureListener extends GestureDetector.SimpleOnGestureListener {
    final AllAssociateText textView;

    AllAssociateTextGestureListener(AllAssociateText textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // A running fling is stopped first so the content cannot keep moving under the finger
        // after the point is recorded.
        textView.scroller.abortAnimation();
        textView.downX = e.getX();
        // The scroll offset is added so onSingleTapUp can divide by row height directly. A touch
        // at 50 px with scrollY 80 is stored as 130.
        textView.downY = e.getY() + textView.getScrollY();
        textView.invalidate();
        return true;
    }

    // Six rows are visible at once, so scrolling stops at (rowCount - 6) rows.
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Logger.logDebug(textView.TAG, new StringBuilder("onFling ")
                .append(textView.getScrollY()).toString());
        textView.scroller.abortAnimation();
        // The velocities are negated because a downward finger fling has to lower the scroll
        // offset, which moves the content down.
        textView.scroller.fling(textView.getScrollY(), ((int) (-velocityX)), ((int) (-velocityY)),
                textView.getWidth(), ((int) ((textView.rowCount - 6) * textView.rowHeight)));
        textView.invalidate();
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Logger.logDebug(textView.TAG, new StringBuilder("onScroll ")
                .append(textView.getScrollY()).toString());
        // Zeroing the point marks the gesture as a drag. A leftover point at 0,0 can match no
        // entry, because the bounds checks are strict.
        textView.downX = 0f;
        textView.downY = 0f;
        // The offset is clamped. With rowCount 10 and rowHeight 40 the limit is 160, so scrollY
        // 150 plus 20 snaps to 160 instead of scrolling to 170.
        if (textView.getScrollY() + distanceY < 0f) {
            textView.scrollTo(0, 0);
        } else if (textView.getScrollY() + distanceY >= (textView.rowCount - 6)
                * textView.rowHeight) {
            textView.scrollTo(0, ((int) ((textView.rowCount - 6) * textView.rowHeight)));
        } else {
            textView.scrollBy(0, ((int) distanceY));
        }
        // Scroll bars are only woken when there are more rows than the six that fit on screen.
        if (textView.rowCount > 6) {
            textView.awakenScrollBars();
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        textView.scroller.abortAnimation();
        Logger.logDebug(textView.TAG, new StringBuilder("onSingleTapUp:")
                .append(e.getAction()).toString());
        // The row index comes from the content-space Y, so 130 px at a row height of 40 gives row
        // 3. A tap below the last row, or on an empty grid, hits no row.
        int rowIndex = (int) (textView.downY / textView.rowHeight);
        // A row index past the end uses an empty list, so the loop below commits nothing.
        ArrayList row = rowIndex < textView.rows.size() ? (ArrayList) textView.rows.get(rowIndex) : new ArrayList();
        Iterator iterator = row.iterator();
        while (iterator.hasNext()) {
            boolean hit = false;
            AssociateEntry entry = (AssociateEntry) iterator.next();
            // Entries with an empty word are never hit.
            if (!StringUtils.isEmpty(entry.word)) {
                // The entry's columns and row are used as bounds. The comparisons are strict, so a
                // touch exactly on an edge misses.
                float left = entry.startColumn * entry.owner.columnWidth;
                float right = entry.endColumn * entry.owner.columnWidth;
                float top = entry.row * entry.owner.rowHeight;
                float bottom = entry.owner.rowHeight * (entry.row + 1);
                if (entry.owner.downX > left && entry.owner.downX < right && entry.owner.downY > top
                        && entry.owner.downY < bottom) {
                    hit = true;
                }
            }

            // The loop does not stop at the first hit, so every entry whose bounds contain the
            // point is committed.
            if (hit) {
                ImeController.getInstance().commitCandidate(entry.word);
            }
        }

        // The point is cleared so a later gesture cannot reuse it.
        textView.downX = 0f;
        textView.downY = 0f;
        return true;
    }
}
