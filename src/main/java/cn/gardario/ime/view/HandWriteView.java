/*
 * Captures handwriting strokes, draws them with older strokes fading out, and hands the recorded
 * points to the native recognizer once writing pauses. Each touch adds points to the shared
 * TouchPointRecorder and extends path. On release, the path is copied into strokes and
 * recognizeTask is posted 400 ms later; a new touch cancels that post, so several strokes can make
 * up one character. recognize publishes up to 16 results as controller candidates, then clears the
 * points and strokes and hides the view.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.R;
import cn.gardario.ime.util.Dimens;
import cn.gardario.ime.util.LogCollector;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.PreferenceUtil;
import cn.gardario.ime.util.StringUtils;
import cn.gardario.ime.util.TouchPointRecorder;

import com.mibebex.input.ime.Jni;

import java.util.ArrayList;

public class HandWriteView extends View {
	final String TAG = HandWriteView.class.getSimpleName();

	private Path path = new Path();

	/**
	 * Completed strokes, oldest first; draw shows them newest first.
	 */
	ArrayList<Path> strokes = new ArrayList<Path>();

	/**
	 * Points are stored as a flat list of x and y values, with (-1, -1) added after each stroke.
	 */
	TouchPointRecorder collector = TouchPointRecorder.getInstance();

	private Paint paint;

	private Handler handler = new Handler();

	private Runnable recognizeTask;

	private float lastX, lastY;

	public HandWriteView(Context context) {
		this(context, null);
	}

	public HandWriteView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HandWriteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setBackgroundColor(Color.TRANSPARENT);

		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		setInk();

		recognizeTask = new HandWriteRecognizeTask(this);
	}

	// Sends the collected points to the recognizer, publishes the results
	// as candidates and clears the written strokes.
	static void recognize(HandWriteView view) {
		ArrayList points = view.collector.getPoints();
		int size = points.size();
		// The flat list alternates x and y, so the first size / 2 slots of xs and ys take the
		// pairs.
		int[] xs = new int[size];
		int[] ys = new int[size];
		for (int i = 0; i < size / 2; i++) {
			xs[i] = ((Float) points.get(i * 2)).intValue();
			ys[i] = ((Float) points.get(i * 2 + 1)).intValue();
		}
		if (view.strokes.size() < 2) {
			Logger.logDebug(view.TAG, "\u70b9\u6570\uff1a" + view.collector.getPoints().size());
		}
		ArrayList results = new ArrayList();
		String recognized = Jni.getInstance().recognizeCandidates(xs, ys, size / 2);
		if (!StringUtils.isEmpty(recognized)) {
			String[] words = recognized.split(" ");
			// The space-separated result is cut to at most 16 candidates.
			int count = words.length > 16 ? 16 : words.length;
			for (int i = 0; i < count; i++) {
				results.add(words[i]);
			}
		}
		// Only a first result one character long is passed to LogCollector together with the
		// points.
		if (!results.isEmpty() && ((String) results.get(0)).length() == 1) {
			LogCollector.getInstance().setLogEntry(view.collector.getPoints().toString(),
					(String) results.get(0), (String) results.get(0));
		}
		ImeController.getInstance().setCandidates(results);
		view.collector.clear();
		view.strokes.clear();
		// The view is hidden after publishing. While it is hidden, a released stroke is discarded
		// instead of recognized.
		view.setVisibility(View.INVISIBLE);
	}

	// The ink colour and stroke width (px) stored by the settings; opaque blue and 1 dp by default.
	private void setInk() {
		paint.setColor(PreferenceUtil.getInt(getResources().getString(R.string.setting_handwriting_color), 0xFF002AFF));
		paint.setStrokeWidth(PreferenceUtil.getInt(getResources().getString(R.string.setting_handwriting_width), Dimens.LINE_WIDTH_DP));
	}

	public final void reset() {
		collector.clear();
		strokes.clear();
	}

	public void draw(Canvas canvas) {
		super.draw(canvas);

		this.paint.setAlpha(255);
		canvas.drawPath(this.path, this.paint);

		int i = 1;
		// The stroke in progress is drawn opaque. Completed strokes, newest first, get alpha 225,
		// 195, and so on down by 30 to 15; a ninth would go below 0, so only the eight newest
		// completed strokes are drawn.
		for (int j = strokes.size() - 1; j >= 0; j--) {
			if (255 - i * 30 < 0) {
				break;
			}
			this.paint.setAlpha(255 - i * 30);
			canvas.drawPath(strokes.get(j), this.paint);

			i++;
		}

		this.paint.setAlpha(255);
	}

	public boolean onTouchEvent(MotionEvent event) {
		Logger.logDebug(TAG, "onTouchEvent " + event.getAction());
		Logger.logDebug("processEvent", event.getAction() + " " + event.getX()
				+ "  " + event.getY());

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new stroke cancels pending recognition, so the strokes written so far are
			// recognized together.
			handler.removeCallbacks(recognizeTask);
			// A setting changed while the keyboard is open applies from the next stroke.
			setInk();

			float currentX = event.getX();
			float currentY = event.getY();

			lastX = currentX;
			lastY = currentY;

			path.moveTo(currentX, currentY);
			collector.addPoint(currentX, currentY);

			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			currentY = event.getY();

			// Each segment is a quadratic curve through the previous point to the midpoint, which
			// smooths the line compared with straight segments.
			path.quadTo(lastX, lastY, (currentX + lastX) / 2,
					(currentY + lastY) / 2);

			collector.addPoint(currentX, currentY);

			lastX = currentX;
			lastY = currentY;

			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			collector.addPoint(event.getX(), event.getY());
			// (-1, -1) marks the end of the stroke in the recorded points.
			collector.addPoint(-1, -1);

			// The path is rewound for the next stroke, so the stroke is kept as a copy.
			Path tmp = new Path();
			tmp.set(this.path);
			this.strokes.add(tmp);
			this.path.rewind();
			invalidate();

			// Recognition is scheduled only while the view is visible; otherwise the ink and
			// points are thrown away.
			if (getVisibility() == View.VISIBLE) {
				handler.removeCallbacks(recognizeTask);
				handler.postDelayed(recognizeTask, 400L);
			} else {
				collector.clear();
				strokes.clear();
			}
		}
		return true;
	}
}
