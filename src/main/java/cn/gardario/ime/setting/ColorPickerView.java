/*
 * Hue picker drawn as a 256-pixel horizontal color strip with a preview box. The constructor keeps
 * only the hue of the stored handwriting color and fills the palette. onDraw maps that hue to one
 * column, marks it, and makes that column's palette color the selected color. A touch inside the
 * strip converts its x position back into a hue and redraws.
 */
package cn.gardario.ime.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.util.PreferenceUtil;

public class ColorPickerView extends View {
	/**
	 * Each of the six loops steps 0, 6, ..., 252, writing 43 entries, so all 258 slots are filled;
	 * onDraw reads only indices 0 to 255.
	 */
	private final int[] palette = new int[256 + 2];
	private float hue = 0;
	private int selectedColor;
	private Paint strokePaint;
	private Paint textPaint;
	private int originX;

	public ColorPickerView(Context context) {
		super(context);

		// according to savedColor to initialize
		float[] s = new float[3];
		// selectedColor starts as the stored color but onDraw replaces it with the palette color
		// at the matching column.
		int savedColor = PreferenceUtil.getInt(App.getContext().getResources().getString(R.string.setting_handwriting_color), 0xff002aff);
		Color.colorToHSV(savedColor, s);
		hue = s[0];
		selectedColor = savedColor;
		initPalette();
	}

	private void initPalette() {
		int index = 0;

		// red
		for (float i = 0; i < 256; i += 6) {
			palette[index] = Color.rgb(255, 0, (int) i);
			index++;
		}

		// magenta
		for (float i = 0; i < 256; i += 6) {
			palette[index] = Color.rgb(255 - (int) i, 0, 255);
			index++;
		}

		// blue
		for (float i = 0; i < 256; i += 6) {
			palette[index] = Color.rgb(0, (int) i, 255);
			index++;
		}

		// cyan
		for (float i = 0; i < 256; i += 6) {
			palette[index] = Color.rgb(0, 255, 255 - (int) i);
			index++;
		}

		// green
		for (float i = 0; i < 256; i += 6) {
			palette[index] = Color.rgb((int) i, 255, 0);
			index++;
		}

		// yellow
		for (float i = 0; i < 256; i += 6) {
			palette[index] = Color.rgb(255, 255 - (int) i, 0);
			index++;
		}

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		textPaint = new Paint();
		textPaint.setTextSize(16);
		textPaint.setColor(Color.WHITE);
	}

	public final int getSelectedColor() {
		return selectedColor;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// start to draw
		int fristSelectedPos = 255 - (int) (hue * 255 / 360);
		// draw color column
		int viewWidth = getWidth();
		Log.i("hight", getHeight() + "");
		// Centers the strip: a 300-pixel width gives originX = (300 - 256) / 2 = 22.
		originX = (viewWidth - 256) / 2;
		Log.i("eureka", originX + "");
		for (int i = 0; i < 256; i++) {
			if (fristSelectedPos == i) {
				selectedColor = palette[i];
				strokePaint.setColor(Color.BLACK);
				strokePaint.setStrokeWidth(3);
			} else {
				strokePaint.setColor(palette[i]);
				strokePaint.setStrokeWidth(1);
			}

			canvas.drawLine(originX + i, getHeight() - 80, originX + i,
					getHeight() - 40, strokePaint);
		}

		// preview color
		strokePaint.setColor(selectedColor);
		canvas.drawRect(new Rect(originX + 80, 40, originX + 256, 90),
				strokePaint);

		canvas.drawText("\u5f53\u524d\u989c\u8272: ", originX, 70, textPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpac) {
		int width = 300;
		int height = 200;

		int measureWidth = resolveSize(width, widthMeasureSpec);
		int measureHeight = resolveSize(height, heightMeasureSpac);

		setMeasuredDimension(measureWidth, measureHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float eventX = event.getX();
			float eventY = event.getY();
			// select
			if (eventX > originX && eventX < (originX + 256)
					&& eventY > getHeight() - 80
					&& eventY < (getHeight() - 40)) {
				hue = (originX + 255 - eventX) * 360f / 255;
				invalidate();
			}
		}

		// Returning true for every event keeps the rest of the gesture coming to this view.
		return true;
	}
}
