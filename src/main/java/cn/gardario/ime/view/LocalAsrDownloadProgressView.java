package cn.gardario.ime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 支持进度条显示的按钮控件
 * 
 */

public class LocalAsrDownloadProgressView extends Button {
	
	private Paint paint;
	/**
	 * -1 means no bar; onDraw paints the bar only when progress is above 0, so 0 and negative
	 * values show plain text.
	 */
	private int progress = -1;
	public float widthScale = 0.97f;
	private Drawable progressDrawable;
	private Rect clipRect;

	public LocalAsrDownloadProgressView(Context context) {
		this(context, null);
	}

	public LocalAsrDownloadProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LocalAsrDownloadProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.GREEN);
		paint.setStyle(Paint.Style.FILL);
		clipRect = new Rect();
		progressDrawable = context.getResources().getDrawable(2130837532);
	}

	public final void showStartState() {
		setBackgroundResource(2130837533);
		setText(2131427437);
		invalidate();
	}

	// 显示下载结果，有成功、失败的信息显示
	public final void setStatus(int id) {
		setText(id);
		switch (id) {
		case 2131427431:
		case 2131427440:
		case 2131427441:
			progress = -1;
			setBackgroundResource(2130837534);
			break;
		case 2131427438:
			// Moves the bar halfway to 100 using integer division: 40 becomes 70, and -1 becomes
			// 49.
			progress = progress + (100 - progress) / 2;
			// falls through to the normal background
		default:
			setBackgroundResource(2130837533);
			break;
		case 2131427439:
			progress = -1;
			setBackgroundResource(2130837532);
			break;
		case 2131427449:
			progress = -1;
			setBackgroundResource(2130837532);
			break;
		}
		invalidate();
	}

	public final void setProgress(String message, int progress) {	
		this.progress = progress;
		setBackgroundResource(2130837533);
		setText(message);
		invalidate();
	}

	public final void showPendingState() {
		setBackgroundResource(2130837533);
		setText(2131427436);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(progress > 0){	
			canvas.getClipBounds(clipRect);
			// The bar width is the clip width times widthScale times percent. With a right edge of
			// 400, 0.97 and 50, the right edge becomes 194.
			clipRect.right = (int) (clipRect.right * widthScale * progress / 100.0f);
			clipRect.top = clipRect.top;
			clipRect.bottom = clipRect.bottom;
			progressDrawable.setBounds(clipRect);
			progressDrawable.draw(canvas);
		}
		// The superclass draws after the bar so the label text stays on top of it.
		super.onDraw(canvas);
	}

	
}
