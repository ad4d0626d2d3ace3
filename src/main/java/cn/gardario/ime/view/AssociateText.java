/*
 * Shows a single row of associated candidates that fit across the view's width, and commits the
 * one the user lifts a finger on. call() runs when the controller notifies its listeners: it
 * measures each word and gives each word that fits an AssociateCandidate with an evenly padded
 * rectangle, then swaps them into items. onDraw and onTouchEvent read items together with touchX.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.gardario.ime.Callback;
import cn.gardario.ime.ImeController;
import cn.gardario.ime.R;
import cn.gardario.ime.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AssociateText extends View implements Callback {
    Paint paint;
    private Paint selectedPaint;
    /**
     * The last touch x, passed to each candidate when it draws; -1 after a commit.
     */
    private float touchX = 0;
    private int textColor;
    int highlightColor;
    int pressedColor;
    private List candidates;
    private ArrayList items = new ArrayList();

    public AssociateText(Context context) {
        super(context, null, 0);
    }

    public AssociateText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssociateText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ImeController.getInstance().addListener(this);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);
        textColor = context.getResources().getColor(R.color.ime_key_text_color);
        highlightColor = context.getResources().getColor(R.color.associate_txt);
        pressedColor = context.getResources().getColor(R.color.associate_txt_pre);
        paint.setColor(textColor);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.candidate_font_height));

        selectedPaint = new Paint(paint);
        selectedPaint.setColor(highlightColor);
    }

    @Override
    public final void call() {
        candidates = ImeController.getInstance().getCandidates();
        if (!candidates.isEmpty()) {
            ArrayList candidateList = new ArrayList();
            ArrayList entryList = new ArrayList();
            float viewWidth = this.getWidth();
            float padding = DisplayUtil.dp2px(12);
            float totalWidth = 0;
            // A word fits while the total text width plus 2 * padding for each word before it
            // stays within the view. For a 300 px view, 24 px padding and widths 100, 80, 90: the
            // second word gives 180 + 48 = 228, which fits, but the third gives 270 + 96 > 300, so
            // only two are kept.
            for (int i = 0; i < candidates.size(); i++) {
                float candidateWidth = paint.measureText((String) candidates
                        .get(i));
                totalWidth += candidateWidth;
                if (totalWidth + padding * 2 * i > viewWidth) {
                    totalWidth -= candidateWidth;
                    break;
                }
                entryList.add(candidateWidth);
            }

            // If fewer than two words fit, the first candidate gets the whole view, even when it
            // is wider than the view.
            if (entryList.size() < 2) {
                RectF displayRect = new RectF(0, 0, this.getWidth(),
                        this.getHeight());
                candidateList.add(new AssociateCandidate(this,
                        (String) candidates.get(0), displayRect, padding));
                items.clear();
                items.addAll(candidateList);
            } else {
                // Spare width is shared equally on both sides of every word. For a 300 px view
                // with widths 60 and 80, segLen = 160 / 4 = 40, giving rectangles [0,140) and
                // [140,300).
                float segLen = (viewWidth - totalWidth)
                        / (entryList.size() * 2);
                float start = 0;
                for (int i = 0; i < entryList.size(); i++) {
                    RectF displayRect = new RectF(start, 0, start
                            + (Float) entryList.get(i) + 2 * segLen,
                            this.getHeight());
                    candidateList.add(new AssociateCandidate(this,
                            (String) candidates.get(i), displayRect, segLen));
                    start += (Float) entryList.get(i) + 2 * segLen;
                }
                items.clear();
                items.addAll(candidateList);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < items.size(); i++) {
            ((AssociateCandidate) items.get(i)).draw(canvas, touchX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event moves the touch point and redraws, so the pressed state follows the finger.
        touchX = event.getX();
        invalidate();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                for (int i = 0; i < items.size(); i++) {
                    if (((AssociateCandidate) items.get(i)).containsX(touchX)) {
                        // Setting touchX to -1 before committing leaves no candidate drawn as
                        // pressed.
                        touchX = -1;
                        ImeController.getInstance().commitCandidate(
                                ((AssociateCandidate) items.get(i)).getText());
                        break;
                    }
                }
                break;

        }
        // Always claims the event, so this view receives the rest of the gesture.
        return true;

    }

    public void setRecommend() {
        touchX = 0;
    }

}
