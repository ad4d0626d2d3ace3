/*
 * Draws a fixed-size colour chooser with a hue strip at the top, a panel for saturation and
 * brightness below it, and two swatches for the picked colour and the starting colour. The
 * constructor takes the hue from the initial colour and fills pixelColors through rebuildPixels.
 * rebuildPixels must run again whenever hue changes, so that touch lookups match the panel.
 * onTouchEvent updates hue, the ring position and selectedColor, then invalidates so onDraw
 * repaints from that shared state. Tapping either swatch reports its colour to the
 * ColorSelectListener.
 */
package cn.gardario.ime.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import cn.gardario.ime.R;

final class ColorPickerView2 extends View {
	private Paint paint;
	private ColorSelectListener listener;
	private int originalColor;
	private int selectedColor;
	
	private float hue = 0;
	/**
	 * Both start at 0, meaning no point has been picked yet: onDraw then skips the ring, and a
	 * strip tap computes a negative panel index.
	 */
	private int circleX = 0;
	private int circleY = 0;
	
	/**
	 * Six ramps of 43 steps each (0 to 252 by 6) fill all 258 slots; onDraw shows only the first
	 * 256.
	 */
	private final int[] paletteColors = new int[258];
	/**
	 * 256 by 256 panel colours in row-major order, index row * 256 + column, rebuilt whenever hue
	 * changes.
	 */
	private int[] pixelColors = new int[256*256];
	
	ColorPickerView2(Context context, ColorSelectListener listener, int initialColor, int originalColor) {
		super(context);
		
		this.listener = listener;
		this.originalColor = originalColor;
		
		//从指定的颜色中获取hue值，用于绘制颜色板块
		float hsv[] = new float[3];
		Color.colorToHSV(initialColor, hsv);
		hue = hsv[0];
		
		//创建所有颜色下的渐变
		rebuildPixels();
		
		//创建色彩板块的可选颜色
		this.selectedColor = initialColor;
		// i runs through the six ramps in order, so ramp k occupies indices 43k to 43k + 42.
		int i = 0;
		
		//red rgb(255, 0, 0)
		for(float bias = 0; bias < 256; bias+=6) {
			paletteColors[i] = Color.rgb(255, 0, (int)bias);
			i ++;
		}
		//purple rgb(255, 0, 255)
		for(float bias = 0; bias < 256; bias+=6) {
			paletteColors[i] = Color.rgb(255 - (int)bias, 0, 255);
			i ++;
		}
		
		//blue rgb(0, 0, 255)
		for(float bias = 0; bias < 256; bias+=6) {
			paletteColors[i] = Color.rgb(0, (int)bias, 255);
			i ++;
		}
		
		//青 rgb(0, 255, 255)
		for(float bias = 0; bias < 256; bias+=6) {
			paletteColors[i] = Color.rgb(0, 255, 255 - (int)bias);
			i ++;
		}
		
		//绿色 rgb(0, 255, 0)
		for(float bias = 0; bias < 256; bias+=6) {
			paletteColors[i] = Color.rgb((int)bias, 255, 0);
			i ++;
		}
		
		//黄色 rgb(255, 255, 0)
		for(float bias = 0; bias < 256; bias+=6) {
			paletteColors[i] = Color.rgb(255, 255 - (int)bias, 0);
			i ++;
		}
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12);
	}
	
	//根据特定的hue值，创建出所有颜色
	private void rebuildPixels() {
		
		//获取hue对应的颜色
		final int bias = 255 - (int)(hue * 255/360);//hue为角度，换算为色彩板块中的索引
		// index counts palette slots across the six ramps exactly as the constructor fills them;
		// e.g. hue 0 gives bias 255, reached at step 40 of the yellow-to-red ramp (215 + 40), so
		// color is rgb(255, 255 - 240, 0) = rgb(255, 15, 0).
		int index = -1;
		// Used only if no ramp reaches bias.
		int color = -65536;//默认红色
		//red rgb(255, 0, 0)
		for (float i = 0; i < 256; i += 6) {
			if (++index == bias) {
				color = Color.rgb(255, 0, (int) i);
				break;
			}
		}
		// Each later ramp runs only if the earlier ones did not reach bias, continuing the same
		// index count.
		if (index != bias) {
			//purple	rgb(255, 0, 255)
			for (float i = 0; i < 256; i += 6) {
				if (++index == bias) {
					color = Color.rgb(255 - (int) i, 0, 255);
					break;
				}
			}
		}

		if (index != bias) {
			//blue rgb(0, 0, 255)
			for (float i = 0; i < 256; i += 6) {
				if (++index == bias) {
					color = Color.rgb(0, (int) i, 255);
					break;
				}
			}
		}

		if (index != bias) {
			//青 rgb(0, 255, 255)
			for (float i = 0; i < 256; i += 6) {
				if (++index == bias) {
					color = Color.rgb(0, 255, 255 - (int) i);
					break;
				}
			}
		}

		if (index != bias) {
			//绿色 rgb(0, 255, 0)
			for (float i = 0; i < 256; i += 6) {
				if (++index == bias) {
					color = Color.rgb((int) i, 255, 0);
					break;
				}
			}
		}

		if (index != bias) {
			//黄色 rgb(255, 255, 0)
			for (float i = 0; i < 256; i += 6) {
				if (++index == bias) {
					color = Color.rgb(255, 255 - (int)i, 0);
					break;
				}
			}
		}
		
		//逐行创建（注意图像是行写顺序，ram也是）
		int pixelIndex = 0;
		int[] shading = new int[256];
		//循环次数是shading的尺寸
		for (int i = 0; i < 256; i++) {
			for (int j = 0; j < 256; j++, pixelIndex++) {
				// Row 0 blends from white at column 0 to the full hue colour at column 255; e.g.
				// for rgb(255, 15, 0), column 255 gives green 255 - (240 * 255 / 255) = 15.
				if (i == 0) {
					int red = 255 - ((255 - Color.red(color)) * j / 255);
					int green = 255 - ((255 - Color.green(color)) * j / 255);
					int blue = 255 - ((255 - Color.blue(color)) * j / 255);
					pixelColors[pixelIndex] = Color.rgb(red, green, blue);
					// Row 0 is saved in shading because every later row is that row scaled by (255
					// - i) / 255, reaching black at row 255.
					shading[j] = pixelColors[pixelIndex]; 
				}
				else {	
					//利用shading与黑色渐变，shading本身含有一定的饱和度
					pixelColors[pixelIndex] = Color.rgb((255 - i)*Color.red(shading[j])/255, (255 - i) * Color.green(shading[j])/255, (255 - i) * Color.blue(shading[j])/255);
				}
			}
		}
	}
	
	@Override
	protected final void onDraw(Canvas canvas) {
		//绘制色彩板块，bias对应于单个颜色值
		final int bias = 255 - (int)(hue * 255/360);
		for (int i = 0; i < 256; i++) {
			if (bias == i) {
				paint.setColor(Color.BLACK);
				paint.setStrokeWidth(3);
			}
			else {
				paint.setColor(paletteColors[i]);
				paint.setStrokeWidth(1);
			}
			canvas.drawLine(10 + i, 0, 10 + i, 40, paint);
		}
		
		//绘制颜色调色板
		//每一列最开始的颜色，为当前bias(hue)所决定的颜色
		Shader shader;
		int pixelBias = 0;
		// Only the top row of pixelColors is read; each column is a vertical gradient from that
		// colour at y 50 to black at y 306, following the row-by-row darkening that rebuildPixels
		// stores for touch lookups.
		for(int i = 0; i < 256; i++, pixelBias++) {
			int[] color = {pixelColors[i], Color.BLACK};
			shader = new LinearGradient(0, 50, 0, 306, color, null, Shader.TileMode.REPEAT);
			paint.setShader(shader);
			canvas.drawLine(10 + pixelBias, 50, 10 + pixelBias, 306, paint);
		}
		// Cleared so the ring, swatches and text are drawn in plain colours.
		paint.setShader(null);
		
		//绘制选色框，0点表示点未发生接触
		if (circleX != 0 && circleY != 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.BLACK);
			canvas.drawCircle(circleX, circleY, 10, paint);
		}
		
		//绘制选中的颜色
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(selectedColor);
		// The left swatch spans x 10 to 138, the same box onTouchEvent tests before reporting
		// selectedColor.
		canvas.drawRect(10, 316, 138, 356, paint);
		
		//绘制选中颜色的文字
		int darkness = Color.red(selectedColor) + Color.green(selectedColor) + Color.blue(selectedColor);
		if (darkness < 128 * 3) {
			paint.setColor(Color.WHITE);
		}
		else {
			paint.setColor(Color.BLACK);
		}
		canvas.drawText(getResources().getString(R.string.settings_color_confirm), 74, 340, paint);
		
		//绘制本来的颜色
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(originalColor);
		// The right swatch spans x 138 to 266, matched by the touch test that reports
		// originalColor.
		canvas.drawRect(138, 316, 266, 356, paint);
		
		//绘制本来颜色的文字
		darkness = Color.red(originalColor) + Color.green(originalColor) + Color.blue(originalColor);
		if(darkness < 128 * 3) {
			paint.setColor(Color.WHITE);
		}
		else {
			paint.setColor(Color.BLACK);
		}
		canvas.drawText(getResources().getString(R.string.settings_color_confirm), 202, 340, paint);
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is fixed at 276 by 366 px whatever the parent's specs are, which fits 10 px
		// margins around the 256 px strip and panel and the swatch row ending at y 356.
		setMeasuredDimension(276, 366);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN changes state, and each region below is tested on its own.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			float y = event.getY();
			
			//颜色板块区域选中
			if (x > 10 && x < 256 + 10 && y > 0 && y < 40) {	
				// The column is x - 10, the strip being drawn 10 px from the left.
				hue = ((255 - (x - 10)) * 360/255);
				// Example: x 265 gives hue 0, and x just past 10 gives a hue near 360. The pixels
				// are rebuilt before the lookup below, so selectedColor takes the new hue at the
				// old ring position.
				rebuildPixels();
				// When no ring has been placed, circleX and circleY are 0, the index is negative
				// and selectedColor stays as it was.
				int pixelIndex = (circleX - 10 + (circleY - 50)*256);
				if (pixelIndex > 0 && pixelIndex < pixelColors.length) {
					selectedColor = pixelColors[pixelIndex];
				}
				invalidate();
			}
			
			//颜色面板区域选中
			if (x > 10 && x < 256 + 10 && y > 50 && y < 306) {
				// Storing the tap position moves the ring in onDraw and lets a later strip tap
				// read the same spot under a new hue.
				circleX = (int)x;
				circleY = (int)y;
				// The column is x - 10 and the row is y - 50, flattened row-major with 256 per
				// row.
				int pixelIndex = (circleX - 10 + (circleY - 50)*256);
				if (pixelIndex > 0 && pixelIndex < pixelColors.length) {
					selectedColor = pixelColors[pixelIndex];
					invalidate();
				}
			}
			
			// Swatch taps report a colour but do not invalidate; the listener decides what happens
			// next.
			if (x > 10 && x < 138 && y > 316 && y < 356) {
				listener.onColorSelected(selectedColor);	
			}
			
			if (x > 138 && x < 266 && y > 316 && y < 356) {
				listener.onColorSelected(originalColor);
			}
		}
		
		// Returning true for every action keeps the view receiving the later events of the
		// gesture.
		return true;
	}
}
