/*
 * Lays out the controller's candidate words as a scrollable grid of four columns and at least six
 * rows, and draws it with divider lines and a highlighted touched cell. call() runs when the
 * controller notifies its listeners and rebuilds the rows only while the input view's symbol view
 * is visible; onVisibilityChanged runs the same rebuild when this view appears. onMeasure sets
 * columnWidth and rowHeight, and onDraw, computeScroll and the scrollbar methods all scale by
 * them. The gesture listener receives this view, and downX/downY mark the touched cell for onDraw
 * until a release clears them.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.gardario.ime.App;
import cn.gardario.ime.Callback;
import cn.gardario.ime.ImeController;
import cn.gardario.ime.R;
import cn.gardario.ime.scroll.ScrollHelper;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.StringUtils;

import java.util.ArrayList;

public class AllAssociateText extends View implements Callback {
    final String TAG = AllAssociateText.class.getSimpleName();

    /**
     * A copy of the controller's candidate list, refilled on each rebuild; the elements are read
     * as String.
     */
    private ArrayList candidates = new ArrayList();

    /**
     * Grid rows, each a list of AssociateEntry whose column ranges run from 0 to 4 once a row is
     * complete.
     */
    ArrayList rows;

    /**
     * After a rebuild this is the number of rows drawn, never below 6; it is 0 before the first
     * rebuild.
     */
    int rowCount;

    private GestureDetector gestureDetector;

    ScrollHelper scroller;

    private Paint textPaint;

    private Paint linePaint;

    private Paint backgroundPaint;

    private int textColor;

    private int highlightTextColor;

    private int selectedColor;

    private int separatorColor;

    private int dimColor;

    float rowHeight;

    float columnWidth;

    /**
     * The touch point used for highlighting. onDraw compares it strictly against the cell edges,
     * so the reset value (0, 0) matches no cell.
     */
    float downX;

    float downY;

    public AllAssociateText(Context context) {
        this(context, null);
    }

    public AllAssociateText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllAssociateText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        rows = new ArrayList();
        Logger.logDebug(TAG, "init");
        ImeController.getInstance().addListener(this);
        setVerticalScrollBarEnabled(true);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                R.styleable.Scroll_View);
        initializeScrollbars(a);
        a.recycle();

        // The grid takes its colours from the sc_ colour resources.
        textColor = context.getResources().getColor(R.color.sc_txt_nor);
        highlightTextColor = context.getResources().getColor(
                R.color.sc_txt_pre);
        selectedColor = context.getResources().getColor(R.color.sc_txt_frame_pre);
        separatorColor = context.getResources().getColor(R.color.sc_space_line_1);
        dimColor = context.getResources().getColor(
                R.color.sc_space_line_2);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(
                R.dimen.candidate_font_height));

        backgroundPaint = new Paint(textPaint);
        backgroundPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(separatorColor);

        scroller = new ScrollHelper(context);

        gestureDetector = new GestureDetector(context,
                new AllAssociateTextGestureListener(this));
    }

    /**
     * Columns a word takes, from its byte length in the platform default charset: up to 6 bytes
     * gives 1 column, up to 15 gives 2, anything longer gives all 4. For example, a 10-letter
     * ASCII word is 10 bytes and takes 2 columns.
     */
    private static int getCellSpan(String word) {
        int bytes = word.getBytes().length;
        return bytes <= 6 ? 1 : (bytes <= 15 ? 2 : 4);
    }

    /**
     * linePaint is shared, so the colour is set again before every line is drawn.
     */
    private static void drawDivider(AllAssociateText view, Canvas canvas,
            float startX, float startY, float stopX, float stopY) {
        view.linePaint.setColor(view.separatorColor);
        canvas.drawLine(startX, startY, stopX, stopY, view.linePaint);
    }

    @Override
    public final void call() {
        // The grid is rebuilt only while the symbol view is shown; at other times the old rows
        // stay as they are.
        if (App.getInstance().getService().getInputView().getSymbolView().getVisibility() == View.VISIBLE) {
            rowCount = 0;
            candidates.clear();
            if (ImeController.getInstance().getCandidates() != null) {
                candidates.addAll(ImeController.getInstance().getCandidates());
            }

            // A new list starts at the top with no highlighted cell.
            downX = 0;
            downY = 0;
            scrollTo(0, 0);

            rows.clear();

            // With no candidates, rows stays empty and onDraw returns without drawing anything.
            if (candidates == null || candidates.isEmpty()) {
            } else {
                int i, j;
                int spanSum = 0;
                ArrayList row = new ArrayList();
                ArrayList tmp;
                AssociateEntry lastEntry;

                // Packs words left to right into rows of 4 columns. The row index of each entry is
                // rows.size(), the number of rows committed so far. For spans 1, 2, 2: the first
                // two entries take [0,1) and [1,3); the third would reach 5, so the second entry
                // is stretched to end at 4 and the third starts a new row at [0,2).
                for (i = 0; i < candidates.size(); i++) {
                    String word = (String) candidates.get(i);
                    int span = getCellSpan(word);

                    // This branch needs spanSum > 0, because a span is at most 4, so row always
                    // has a last entry to stretch. The row is copied before it is cleared, because
                    // the same list is reused.
                    if (spanSum + span > 4) {
                        lastEntry = (AssociateEntry) row.get(row.size() - 1);
                        lastEntry.endColumn = 4;

                        tmp = new ArrayList();
                        tmp.addAll(row);
                        rows.add(tmp);

                        row.clear();
                        row.add(new AssociateEntry(AllAssociateText.this, word,
                                rows.size(), 0, span));
                        spanSum = span;
                    } else if (spanSum + span == 4) {
                        row.add(new AssociateEntry(AllAssociateText.this, word,
                                rows.size(), spanSum, span + spanSum));

                        tmp = new ArrayList();
                        tmp.addAll(row);
                        rows.add(tmp);

                        row.clear();
                        spanSum = 0;
                    } else {

                        row.add(new AssociateEntry(AllAssociateText.this, word,
                                rows.size(), spanSum, spanSum + span));
                        spanSum += span;
                    }
                }

                int entryCount = 0;
                for (i = 0; i < rows.size(); i++) {
                    ArrayList tmpRow = (ArrayList) rows.get(i);
                    entryCount += tmpRow.size();
                }
                Logger.logDebug(TAG, entryCount + " + " + row.size() + " === "
                        + candidates.size());

                // A partly filled last row has spanSum below 4, so an empty filler cell from the
                // last end column to 4 completes it.
                if (!row.isEmpty()) {
                    lastEntry = (AssociateEntry) row.get(row.size() - 1);

                    tmp = new ArrayList();
                    tmp.addAll(row);
                    tmp.add(new AssociateEntry(AllAssociateText.this, "",
                            lastEntry.row, lastEntry.endColumn, 4));

                    rows.add(tmp);
                }
                row.clear();

                // Pads the grid to 6 rows with empty cells. Their width is the span of the first
                // word in the last row, so one 2-column word yields padding rows of two 2-column
                // cells.
                if (rows.size() < 6) {
                    int space_span = 1;
                    if (!rows.isEmpty()) {
                        ArrayList spaceRow = (ArrayList) rows.get(rows.size() - 1);
                        AssociateEntry spaceEntry = (AssociateEntry) spaceRow
                                .get(0);
                        String spaceWord = spaceEntry.word;
                        space_span = getCellSpan(spaceWord);
                    }

                    for (i = rows.size(); i < 6; i++) {

                        switch (space_span) {
                            case 1:
                                row = new ArrayList();
                                for (j = 0; j < 4; j++) {
                                    row.add(new AssociateEntry(AllAssociateText.this,
                                            "", i, j, j + 1));
                                }
                                rows.add(row);
                                break;
                            case 2:
                                row = new ArrayList();
                                for (j = 0; j < 2; j++) {
                                    row.add(new AssociateEntry(AllAssociateText.this,
                                            "", i, j * 2, (j + 1) * 2));
                                }
                                rows.add(row);
                                break;
                            case 4:
                                row = new ArrayList();
                                row.add(new AssociateEntry(AllAssociateText.this,
                                        "", i, 0, 4));
                                rows.add(row);
                                break;
                        }
                    }
                }
            }
            // getRowCount returns 6 even when rows is empty, which is why onDraw checks rows
            // itself.
            rowCount = getRowCount();

            // Scrollbars are woken only when there are rows beyond the six that fit the height.
            if (rowCount > 6) {
                awakenScrollBars();
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        Logger.logDebug(TAG, "computeScroll ");
        if (scroller.computeScrollOffset()) {
            Logger.logDebug(TAG, "computeScroll " + getScrollY() + " getCurrY "
                    + scroller.getCurrY());

            // Keeps the scroll position between 0 and (rowCount - 6) * rowHeight. With 8 rows of
            // 100 px, scrolling stops at 200, which shows the last six rows.
            if (getScrollY() >= (rowCount - 6) * rowHeight) {
                scrollTo(0, (int) ((rowCount - 6) * rowHeight));
            } else if (getScrollY() < 0) {
                scrollTo(0, 0);
            } else {
                scrollTo(0, scroller.getCurrY());
            }
            invalidate();
        }
    }

    /**
     * The grid always reports at least 6 rows, the number that fills the measured height.
     */
    private int getRowCount() {
        return rows.size() > 6 ? rows.size() : 6;
    }

    /**
     * Makes the scrollbar call reachable from the gesture listener in this package.
     */
    @Override
    protected boolean awakenScrollBars() {
        return super.awakenScrollBars();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        // The thumb is a fixed tenth of the height, measured against a range equal to the full
        // height.
        return getHeight() / 10;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        // Maps the scroll position onto 0..height proportionally. With height 600, 8 rows of 100
        // px and scrollY 100, the offset is 600 * 100 / 200 = 300. When there is nothing to
        // scroll, the offset is 0.
        return rowCount > 6 ? ((int) (getHeight() * getScrollY() / ((rowCount - 6) * rowHeight)))
                : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (rows == null || rows.isEmpty()) {
            return;
        }

        int i, j;
        // Baseline offset that centres text in a row. ascent() is negative, so subtracting it
        // moves down from the top of the text box. For rowHeight 100, text size 40 and ascent -37,
        // the result is 30 + 37 = 67.
        int baseOffset = (int) ((rowHeight - textPaint.getTextSize()) / 2 - textPaint
                .ascent());

        int rowCount = getRowCount();
        // Only the rows in view are drawn. The extra row added below covers one that is partly
        // visible while scrolling, and the end is clamped to the row count.
        int firstRow = (int) (getScrollY() / rowHeight);
        if (firstRow <= 0) {
            firstRow = 0;
        }

        int lastRow = firstRow + 6 + 1;
        lastRow = lastRow > rowCount ? rowCount : lastRow;

        for (i = firstRow; i < lastRow; i++) {
            ArrayList row = (ArrayList) rows.get(i);
            for (j = 0; j < row.size(); j++) {
                AssociateEntry entry = (AssociateEntry) row.get(j);
                boolean lastColumn = entry.endColumn == 4;
                boolean lastRow2 = entry.row == rowCount - 1;

                float left = entry.startColumn * entry.owner.columnWidth;
                float right = entry.endColumn * entry.owner.columnWidth;
                float top = entry.row * entry.owner.rowHeight;
                float bottom = (entry.row + 1) * entry.owner.rowHeight;

                // The bottom line is left off the last row and the right line off cells ending at
                // column 4, so no line is drawn on the outer border.
                if (!lastRow2) {
                    drawDivider(entry.owner, canvas, left, bottom, right,
                            bottom);
                }

                if (!lastColumn) {
                    drawDivider(entry.owner, canvas, right, top, right, bottom);
                }

                if (!StringUtils.isEmpty(entry.word)) {
                    float len = entry.owner.textPaint
                            .measureText(entry.word);

                    // Left padding that centres the word within its cell.
                    float offset = (Math.abs(right - left) - len) / 2;
                    // The touched cell gets a filled frame inset by 2 px and the highlight text
                    // colour.
                    if (entry.owner.downX > left && entry.owner.downX < right
                            && entry.owner.downY > top
                            && entry.owner.downY < bottom) {

                        entry.owner.backgroundPaint
                                .setColor(entry.owner.selectedColor);

                        canvas.drawRect(new RectF(left + 2, top + 2, right - 2,
                                bottom - 2), entry.owner.backgroundPaint);

                        entry.owner.textPaint
                                .setColor(entry.owner.highlightTextColor);
                        canvas.drawText(entry.word, offset + entry.startColumn
                                * entry.owner.columnWidth, entry.row
                                * entry.owner.rowHeight + baseOffset,
                                entry.owner.textPaint);

                        // textPaint is shared by all cells, so the normal colour is restored after
                        // a highlighted one.
                        entry.owner.textPaint.setColor(entry.owner.textColor);
                    } else {
                        canvas.drawText(entry.word, offset + entry.startColumn
                                * entry.owner.columnWidth, entry.row
                                * entry.owner.rowHeight + baseOffset,
                                entry.owner.textPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = ImeController.getInstance().getKeyboardHeight();
        // The width is split into 4 columns. The height comes from the controller's keyboard
        // height and is split into 6 rows, using integer division.
        columnWidth = width / 4;
        rowHeight = height / 6;
        // Only the grid cell sizes come from the controller's keyboard height; super.onMeasure
        // still sets this view's own measured size. For example, 1080 px wide and a 600 px
        // keyboard give 270 px columns and 100 px rows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.logDebug(TAG, "onTouchEvent:" + event.getAction());
        gestureDetector.onTouchEvent(event);
        // Clearing the touch point on release or cancel removes the highlight at the next redraw.
        if (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            downX = 0;
            downY = 0;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Rebuilds whenever the view becomes visible, so the grid reflects the current candidates.
        if (visibility == View.VISIBLE) {
            call();
        }
    }
}
