/*
 * Draws a single row of tappable text cells (URL parts, mail domains, digits or symbols, picked by
 * the current HelperMode) and commits the tapped cell's string through ImeController. onDraw
 * paints the row into a cached bitmap through drawKeys. It rebuilds that bitmap only when a touch,
 * a size change or a mode switch has flagged it; otherwise it just draws the cache. onTouchEvent
 * stores the finger's x so the cell under it is highlighted, and on release maps that x to a cell
 * and commits that cell's string. The view is always one row tall, at rowHeight.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.R;
import cn.gardario.ime.util.DisplayUtil;
import cn.gardario.ime.util.StringUtils;

public class HelperView extends View {

    /**
     * Set by every touch event so the next onDraw repaints the cache with the current highlight.
     */
    private boolean needRedraw;
    /**
     * Set by setMode; while it is true, onDraw rebuilds the cache on each pass.
     */
    private boolean modeChanged;
    /**
     * Canvas wrapping cacheBitmap. onSizeChanged drops both together, and onDraw recreates both
     * together.
     */
    private Canvas cacheCanvas;
    private Bitmap cacheBitmap;


    private static final String[] urlHints = new String[] {
            "https://", "www.", ".com", ".cn", ".net", ".org"
    };

    private static final String[] mailDomains = new String[] {
            "qq", "126", "163", "gmail", "sina"
    }; 

    private static final String[] numberKeys = new String[] {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"
    };

    private static final String[] symbolKeys = new String[] {
            "!", "@", "#", "$", "%", "^", "&", "*", "(", ")"
    };
    /**
     * Divider image drawn at the right edge of each cell, scaled to charHeight tall.
     */
    private Bitmap iconBitmap;
    /**
     * Text height from ascent to descent: an ascent of -18 and a descent of 5 give 23 px. It sizes
     * the divider and centers it vertically.
     */
    private int charHeight;

    private HelperMode mode = HelperMode.WWW;

    private Paint paint;
    private int textSize;
    private float rowHeight;
    private float baselineY;
    private int textColor;
    private int highlightColor;
    private int lineColor;

    /**
     * x of the current finger in view pixels, or -1 when nothing is pressed. -1 lies left of every
     * cell, so no cell is highlighted.
     */
    private float touchX = -1;

    public HelperView(Context context) {
        this(context, null);
    }

    public HelperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HelperView, defStyle, 0);
        for (int i = 0, n = a.getIndexCount(); i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // the mode attribute
                case 0:
                    mode = HelperMode.fromCode(a.getInt(attr, HelperMode.WWW.ordinal()));
                    break;
            }
        }
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textSize = context.getResources().getDimensionPixelSize(R.dimen.helpview_font_height);
        paint.setTextSize(textSize);

        // Row height is ten elevenths of the toolbar height, so 44 px gives 40 px. onMeasure uses
        // it as the view's height.
        rowHeight = getResources().getDimension(R.dimen.toolbar_height) * 10f / 11f;

        // Baseline that centers the text vertically. Ascent is negative, so subtracting it moves
        // the baseline down by the text's rise. With rowHeight 40, text size 20 and ascent -18:
        // (40-20)/2 + 18 = 28, truncated to whole pixels.
        baselineY = (int) ((rowHeight - paint.getTextSize()) / 2 - paint.ascent());

        textColor = context.getResources().getColor(R.color.ime_helper_view_text_color);
        highlightColor = context.getResources().getColor(R.color.top_bar_btn_bg_pre);
        lineColor = context.getResources().getColor(R.color.helpview_bounder_line);
        paint.setColor(textColor);

        touchX = -1;

        charHeight = (int) Math.abs(paint.ascent()-paint.descent());
        BitmapFactory.Options options=new BitmapFactory.Options();  
        options.outHeight = charHeight;
        iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.vertical_deliver,options);
        // Stretches the decoded divider to charHeight while keeping its width, so it matches the
        // text height.
        iconBitmap = Bitmap.createScaledBitmap(iconBitmap, iconBitmap.getWidth(), charHeight, true);
    }

    public final HelperMode getMode() {
        return mode;
    }

    public final float getRowHeight() {
        return rowHeight;
    }

    /**
     * Paints one row of equal-width cells, one per key, onto the given canvas. The canvas moves
     * right by one cell after each key, so every cell is drawn at local x 0; save and restore undo
     * the moves. Does nothing for a null canvas or an empty key array.
     */
    private void drawKeys(Canvas canvas, final String[] keys) {

        if (canvas != null && !StringUtils.isEmpty(keys)) {

            // The cache bitmap is reused between frames, so its old pixels are cleared to full
            // transparency first.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            canvas.save();

            paint.setColor(lineColor);
            canvas.drawLine(0, 0, getWidth(), 0, paint);
            canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);

            final int n = keys.length;
            // At 1080 px wide with six URL hints, each cell is 180 px wide.
            final float itemWidth = (float) getWidth() / (float) n;

            paint.setColor(textColor);

            paint.setTextSize(textSize);
            for (int i = 0; i < n; i++) {

                // The comparisons are strict, so a touch exactly on a cell border highlights no
                // cell. With 180 px cells, touchX 400 highlights cell 2.
                if (i * itemWidth < touchX && touchX < (i+1) * itemWidth) {
                    paint.setColor(highlightColor);
                    canvas.drawRect(0, 0, itemWidth, getHeight(), paint);
                    paint.setColor(textColor);
                }

                if (keys[i].length()>2) {
                    paint.setTextSize(textSize-DisplayUtil.sp2px(4f));
                    float textX = (itemWidth - paint.measureText(keys[i])) / 2f;
                    canvas.drawText(keys[i], textX, baselineY, paint);
                }else{
                    paint.setTextSize(textSize);
                    float textX = (itemWidth - paint.measureText(keys[i])) / 2f;
                    canvas.drawText(keys[i], textX, baselineY, paint);
                }

                canvas.translate(itemWidth, 0);

                // After the move, x 0 is this cell's right edge, so the divider sits between this
                // key and the next.
                if (iconBitmap != null && !iconBitmap.isRecycled()) {
                    canvas.drawBitmap(iconBitmap, 0, (getHeight()-charHeight)/2, paint);
                }

            }

            canvas.restore();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Repaints the cache only when a touch set needRedraw, no cache exists yet, or a mode
        // switch is pending. Otherwise the last cached row is drawn unchanged.
        if (needRedraw || cacheBitmap == null || modeChanged) {
            needRedraw = false;

            // Reallocates when the view size no longer matches the cache, for example after
            // onSizeChanged cleared it.
            if (cacheBitmap == null || cacheCanvas == null 
                    || cacheBitmap.getWidth() != getWidth() || cacheBitmap.getHeight() != getHeight()) {
                // createBitmap rejects zero sizes, so a view not yet laid out still gets a 1x1
                // bitmap.
                cacheBitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas(cacheBitmap);
            }

            switch (mode) {
            case WWW:
                drawKeys(cacheCanvas, urlHints);
                break;

            case MAIL:
                drawKeys(cacheCanvas, mailDomains);
                break;

            case PASSWORD:
                drawKeys(cacheCanvas, numberKeys);
                break;

            case PASSWORD_SHIFT:
                drawKeys(cacheCanvas, symbolKeys);
                break;

            // A mode not listed here draws nothing and leaves whatever the cache already held.
            default:
                break;
            }
        }

        canvas.drawBitmap(cacheBitmap, 0, 0, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Width follows whatever the parent offers. Height is always the fixed row height,
        // truncated, so 40.9 becomes 40.
        int h = (int) rowHeight;
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Forces onDraw to allocate a cache matching the new size.
        cacheBitmap = null;
        cacheCanvas = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every event is consumed, updates the highlight position and requests a repaint.
        touchX = event.getX();
        needRedraw = true;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_UP:
            float x = event.getX();
            switch (mode) {
            case WWW: {
                // Integer cell width: 1080 / 6 = 180, so a release at x 400 commits urlHints[2],
                // ".com".
                int itemWidth = getWidth() / urlHints.length;
                for (int i = 0, n = urlHints.length; i < n; i++) {
                    if (itemWidth * i < x && x < (i+1) * itemWidth) {
                        ImeController.getInstance().commitText(urlHints[i]);
                        break;
                    }

                }
                break;
            }
            case MAIL: {
                int itemWidth = getWidth() / mailDomains.length;
                for (int i = 0, n = mailDomains.length; i < n; i++) {
                    if (itemWidth * i < x && x < (i+1) * itemWidth) {
                        ImeController.getInstance().commitText(mailDomains[i]);
                        break;
                    }
                }
                break;
            }
            case PASSWORD: {
                int itemWidth = getWidth() / numberKeys.length;
                for (int i = 0, n = numberKeys.length; i < n; i++) {
                    if (itemWidth * i < x && x < (i+1) * itemWidth) {
                        ImeController.getInstance().commitText(numberKeys[i]);
                        break;
                    }
                }
                break;
            }
            case PASSWORD_SHIFT: {
                int itemWidth = getWidth() / symbolKeys.length;
                for (int i = 0, n = symbolKeys.length; i < n; i++) {
                    if (itemWidth * i < x && x < (i+1) * itemWidth) {
                        ImeController.getInstance().commitText(symbolKeys[i]);
                        break;
                    }
                }
                break;
            }
            default:
                break;
            }
            // falls through to reset the touch position

        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            // Clearing the position removes the highlight on the repaint requested below.
            touchX = -1;
            break;
        }

        invalidate();

        return true;
    }

    /**
     * Switches the key set and clears any highlight. Because modeChanged is set, the row is
     * rebuilt on the next draw.
     */
    public void setMode(HelperMode mode) {
        touchX = -1;

        this.mode = mode;
        modeChanged = true;
        invalidate();
    }

}
