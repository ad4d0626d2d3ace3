/*
 * A button that shows the state of a local speech-recognition download and draws a partial fill as
 * a progress bar. showStartState, showPendingState, setStatus and setProgress each set the
 * background and the text. setStatus and setProgress also change the stored progress, and each
 * method then invalidates the view. onDraw paints progressDrawable over a width that matches the
 * progress, then lets the button draw its text on top.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import cn.gardario.ime.R;

/**
 * 支持进度条显示的按钮控件
 * 
 */

public class LocalAsrDownloadProgressView extends Button {
	
	private Paint paint;
	/**
	 * A percentage from 0 to 100, where -1 means no bar. onDraw only draws the fill when the value
	 * is above 0.
	 */
	private int progress = -1;
	/**
	 * The share of the width the fill covers at 100 percent. At this value a 200 px button is
	 * filled to 194 px.
	 */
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
		progressDrawable = context.getResources().getDrawable(R.drawable.guide_btn_nor);
	}

	public final void showStartState() {
		setBackgroundResource(R.drawable.guide_btn_pre);
		setText(R.string.local_asr_action_update_suspend);
		invalidate();
	}

	// 显示下载结果，有成功、失败的信息显示
	public final void setStatus(int id) {
		setText(id);
		switch (id) {
		case R.string.local_asr_action_download_and_start:
		case R.string.local_asr_action_start:
		case R.string.local_asr_action_stop:
			progress = -1;
			setBackgroundResource(R.drawable.guide_btn_selector);
			break;
		case R.string.local_asr_action_unzip:
			// Unzipping moves the bar halfway toward 100. For example, 60 becomes 80, and -1
			// becomes -1 + 101 / 2 = 49 with integer division.
			progress = progress + (100 - progress) / 2;
			// falls through to the normal background
		default:
			setBackgroundResource(R.drawable.guide_btn_pre);
			break;
		case R.string.local_asr_action_enable_use:
			progress = -1;
			setBackgroundResource(R.drawable.guide_btn_nor);
			break;
		case R.string.local_asr_status_started:
			progress = -1;
			setBackgroundResource(R.drawable.guide_btn_nor);
			break;
		}
		invalidate();
	}

	public final void setProgress(String message, int progress) {	
		this.progress = progress;
		setBackgroundResource(R.drawable.guide_btn_pre);
		setText(message);
		invalidate();
	}

	public final void showPendingState() {
		setBackgroundResource(R.drawable.guide_btn_pre);
		setText(R.string.local_asr_action_download_suspend);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Progress of 0 or -1 leaves the plain button with no fill.
		if(progress > 0){	
			canvas.getClipBounds(clipRect);
			// The right edge scales with progress. A clip right of 200 at 50 percent gives 200 *
			// 0.97 * 50 / 100 = 97.
			clipRect.right = (int) (clipRect.right * widthScale * progress / 100.0f);
			clipRect.top = clipRect.top;
			clipRect.bottom = clipRect.bottom;
			progressDrawable.setBounds(clipRect);
			progressDrawable.draw(canvas);
		}
		// The parent class draws after the fill, so the text stays on top of the bar.
		super.onDraw(canvas);
	}

	
}
