/*
 * Draws the pinyin composition text on a background with a rounded corner, and sizes itself to
 * that text. call() reads the composition only for the Chinese QWERTY and T9 keyboard types. It
 * asks for a new layout because onMeasure takes the width from the text, then shows or hides the
 * candidates area depending on whether there is any text.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import cn.gardario.ime.App;
import cn.gardario.ime.Callback;
import cn.gardario.ime.ImeController;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.R;
import cn.gardario.ime.util.DisplayUtil;
import cn.gardario.ime.util.StringUtils;

public class ComposingView extends View implements Callback {
    private static final int PADDING_X = (int) DisplayUtil.sp2px(6);
    private static final int PADDING_Y = (int) DisplayUtil.sp2px(6);
    private String text;
    private Paint paint;
    private float baselineY;
    private ShapeDrawable background;
    private int textHeight;

    public ComposingView(Context context) {
        super(context);
        ImeController.getInstance().addListener(this);
        Resources res = App.getInstance().getResources();
        paint = new Paint();
        paint.setColor(res.getColor(R.color.ime_key_text_color));
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDimensionPixelSize(
                R.dimen.composing_font_height));
        // Height is one text line plus PADDING_Y. With a line height of 40 px and 6 px padding,
        // textHeight is 46 and baselineY is 46 - 20 = 26.
        textHeight = (int) ((paint.descent() - paint.ascent()) + PADDING_Y);
        baselineY = textHeight - (paint.descent() - paint.ascent()) / 2;

        // The radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the top-right corner is rounded, by 8 px.
        background = new ShapeDrawable(new RoundRectShape(new float[] { 0f,
                0f, 8f, 8f, 0f, 0f, 0f, 0f }, null, null));
        background.getPaint().setColor(
                res.getColor(R.color.ime_composing_bg));
    }

    @Override
    public final void call() {
        text = "";
        if (KeyboardConfig.getInstance().getType().equals(KeyboardType.QWERTY_CN)
                || KeyboardConfig.getInstance().getType().equals(KeyboardType.T9_CN)) {
            text = ImeController.getInstance().getComposition().getText();
        }
        // The width depends on text, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();

        // 有拼音才显示资源
        if (text.length() > 0) {
            setVisibility(View.VISIBLE);
            App.getInstance().getService().setCandidatesViewShown(true);
        } else {
            App.getInstance().getService().setCandidatesViewShown(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        background.setBounds(0, 0, getWidth(), getHeight());
        background.draw(canvas);

        if (!StringUtils.isEmpty(text)) {
            canvas.drawText(text, PADDING_X, baselineY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (!StringUtils.isEmpty(text)) {
            // The text width plus three PADDING_X: one on the left where the text starts and two
            // on the right. With no text the width is 0.
            width = (int) paint.measureText(text) + PADDING_X * 2 + PADDING_X;
        }

        // The width is capped at the screen width, so a long composition is clipped rather than
        // made wider.
        if (width > App.getInstance().getScreenWidth()) {
            width = App.getInstance().getScreenWidth();
        }

        setMeasuredDimension(width, textHeight);
    }
}
