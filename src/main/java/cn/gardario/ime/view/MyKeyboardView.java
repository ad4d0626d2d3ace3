/*
 * Touch events first feed the velocity tracker and gesture detector, and a reported gesture
 * cancels the pressed key. Otherwise the key index under the finger becomes currentKey through
 * pressKey, which posts preview show or hide messages to the handler. A key is sent on release, or
 * at once on press if it is repeatable; keySent stops a second send. currentKey, repeatKeyIndex
 * and downKey are indexes into the current keyboard's key list, so setKeyboard resets them.
 * Pending repeat and show messages are cancelled wherever the keyboard changes or the key is
 * released.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.gardario.ime.R;

import java.util.List;

/**
 * Draws the keys of a KeyboardLayout and turns touches into key codes for its KeyListener. A key
 * that has output text is sent with onText, any other key with onKey. Repeatable keys repeat while
 * held, a pressed key with a label shows a preview above it, and flings go to the
 * SwipeGestureListener.
 */
public class MyKeyboardView extends View {

	/**
	 * Sentinel for currentKey, repeatKeyIndex and downKey, and getKeyIndex's result for a miss;
	 * getKeyAt turns it into null.
	 */
	private static final int NOT_A_KEY = -1;
	/**
	 * What the handler's messages mean; a MSG_SHOW_PREVIEW message carries the key index as arg1.
	 */
	static final int MSG_SHOW_PREVIEW = 1;
	static final int MSG_REMOVE_PREVIEW = 2;
	static final int MSG_REPEAT = 3;
	/**
	 * The first MSG_REPEAT comes 400 ms after the immediate send on press.
	 */
	private static final long REPEAT_START_DELAY = 400L;
	/**
	 * Hiding is delayed 70 ms, and pressKey cancels a pending hide, so sliding onto the next key
	 * keeps the preview up instead of flickering.
	 */
	private static final long PREVIEW_HIDE_DELAY = 70L;

	/**
	 * May be null; drawing, measuring and hit-testing then treat the view as empty.
	 */
	private KeyboardLayout keyboard;
	private KeyListener listener;

	private Drawable keyBackground;
	private int keyTextSize;
	private int labelTextSize;
	private int keyTextColor;
	private int topHalfTextColor;
	private int specificalTextColor;
	private int shadowColor;
	private float shadowRadius;
	/**
	 * Added to the y of every touch before hit-testing, but not by getKeyAt.
	 */
	private int verticalCorrection;
	private int previewOffset;
	private int previewHeight;
	/**
	 * Shared by all keys; each branch of drawKey sets every paint property it uses, so one key's
	 * style does not carry over to the next.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final MessageHandler handler = new MessageHandler(this);
	private final GestureDetector gestureDetector;
	private final PopupWindow previewPopup;
	TextView previewText;

	/** Read by SwipeGestureListener. */
	boolean possiblePoly;
	/**
	 * Fed every event except secondary pointer down and up, before the gesture detector sees it.
	 */
	final VelocityTracker swipeTracker = new VelocityTracker();
	/**
	 * 500 dp in pixels: at density 2 a fling needs 1000.
	 */
	int swipeThreshold;
	boolean disambiguateSwipe;
	/**
	 * Index of the key under the ACTION_DOWN point, or NOT_A_KEY.
	 */
	int downKey = NOT_A_KEY;
	/**
	 * The ACTION_DOWN point in keyboard coordinates, with the vertical correction applied;
	 * repeatKey passes it on.
	 */
	int startX;
	int startY;

	/**
	 * The key drawn as pressed and sent on release; it follows the finger during ACTION_MOVE.
	 */
	private int currentKey = NOT_A_KEY;
	/**
	 * Set only when ACTION_DOWN lands on a repeatable key; while set, moving does not change the
	 * pressed key.
	 */
	private int repeatKeyIndex = NOT_A_KEY;
	/** True once the key of the current touch was sent, so it is not sent again on release. */
	private boolean keySent;

	public MyKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes missing from the layout come from the Widget_KeyboardView style.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyKeyboardView, 0,
				R.style.Widget_KeyboardView);
		shadowColor = a.getColor(R.styleable.MyKeyboardView_shadowColor, 0);
		shadowRadius = a.getFloat(R.styleable.MyKeyboardView_shadowRadius, 0f);
		Drawable background = a.getDrawable(R.styleable.MyKeyboardView_mykeyboard_background);
		if (background != null) {
			setBackgroundDrawable(background);
		}
		keyBackground = a.getDrawable(R.styleable.MyKeyboardView_keyBackground);
		// The fallbacks for sizes here are raw pixels, not dp.
		keyTextSize = a.getDimensionPixelSize(R.styleable.MyKeyboardView_keyTextSize, 18);
		labelTextSize = a.getDimensionPixelSize(R.styleable.MyKeyboardView_labelTextSize, 14);
		keyTextColor = a.getColor(R.styleable.MyKeyboardView_keyTextColor, 0xFF000000);
		int previewLayout = a.getResourceId(R.styleable.MyKeyboardView_keyPreviewLayout, 0);
		previewOffset = a.getDimensionPixelOffset(R.styleable.MyKeyboardView_keyPreviewOffset, 0);
		previewHeight = a.getDimensionPixelSize(R.styleable.MyKeyboardView_keyPreviewHeight, 80);
		verticalCorrection = a.getDimensionPixelOffset(R.styleable.MyKeyboardView_verticalCorrection, 0);
		// All attribute reads must come before recycle.
		a.recycle();

		topHalfTextColor = getResources().getColor(R.color.ime_top_half_key_text_color);
		specificalTextColor = getResources().getColor(R.color.ime_key_text_specifical_color);

		// The preview layout must inflate to a TextView root or the cast fails; with no layout a
		// plain TextView is used.
		previewText = previewLayout != 0
				? (TextView) LayoutInflater.from(context).inflate(previewLayout, null)
				: new TextView(context);
		previewPopup = new PopupWindow(previewText);
		previewPopup.setBackgroundDrawable(null);
		// The preview takes no touches, and unclipped it may reach above the input view's window.
		previewPopup.setTouchable(false);
		previewPopup.setClippingEnabled(false);

		swipeThreshold = (int) (500 * getResources().getDisplayMetrics().density);
		disambiguateSwipe = getResources().getBoolean(R.bool.config_swipeDisambiguation);
		gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
		// With long press off, holding a key produces no long-press callback from the detector.
		gestureDetector.setIsLongpressEnabled(false);
	}

	public void setOnKeyboardActionListener(KeyListener listener) {
		this.listener = listener;
	}

	/**
	 * Queued repeat and show messages and the indexes refer to the old key list, so they are
	 * cleared; height depends on the keyboard, hence requestLayout. A pending hide still runs.
	 */
	public void setKeyboard(KeyboardLayout keyboard) {
		handler.removeMessages(MSG_REPEAT);
		handler.removeMessages(MSG_SHOW_PREVIEW);
		this.keyboard = keyboard;
		currentKey = NOT_A_KEY;
		repeatKeyIndex = NOT_A_KEY;
		downKey = NOT_A_KEY;
		requestLayout();
		invalidate();
	}

	public KeyboardLayout getKeyboard() {
		return keyboard;
	}

	public boolean isCapsOn() {
		// False while no keyboard is set.
		return keyboard != null && keyboard.isShifted();
	}

	public void setCapsOn(boolean capsOn) {
		// Redraws only when setShifted returns true.
		if (keyboard != null && keyboard.setShifted(capsOn)) {
			invalidate();
		}
	}

	/**
	 * The key under a point in this view's coordinates, or null.
	 */
	public KeyboardKey getKeyAt(int x, int y) {
		// Padding is removed to reach keyboard coordinates.
		int index = getKeyIndex(x - getPaddingLeft(), y - getPaddingTop());
		return index == NOT_A_KEY ? null : (KeyboardKey) keyboard.getKeys().get(index);
	}

	/**
	 * Index of the key under a point in keyboard coordinates; the keys near the point are tried
	 * first, then all keys.
	 */
	private int getKeyIndex(int x, int y) {
		if (keyboard == null) {
			return NOT_A_KEY;
		}
		List keys = keyboard.getKeys();
		// Keys near the point are tried first; the full scan below covers points they miss, and
		// the first key in list order wins.
		int[] nearby = keyboard.getNearbyKeys(x, y);
		for (int i = 0; i < nearby.length; i++) {
			if (((KeyboardKey) keys.get(nearby[i])).isInside(x, y)) {
				return nearby[i];
			}
		}
		for (int i = 0; i < keys.size(); i++) {
			if (((KeyboardKey) keys.get(i)).isInside(x, y)) {
				return i;
			}
		}
		// For a point in a gap between keys.
		return NOT_A_KEY;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is the padding plus the keyboard height, only padding with no keyboard; width is
		// the spec's size in any measure mode.
		int height = getPaddingTop() + getPaddingBottom();
		if (keyboard != null) {
			height += keyboard.getHeight();
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (keyboard == null) {
			return;
		}
		List keys = keyboard.getKeys();
		for (int i = 0; i < keys.size(); i++) {
			KeyboardKey key = (KeyboardKey) keys.get(i);
			canvas.save();
			// Each key is drawn at the origin of its own frame; restore undoes the translation.
			canvas.translate(key.keyX + getPaddingLeft(), key.keyY + getPaddingTop());
			drawKey(canvas, key);
			canvas.restore();
		}
	}

	/**
	 * The key's own background (keyBk) or the view's key background, then its icon or its label,
	 * and the small upper label if it has one.
	 */
	private void drawKey(Canvas canvas, KeyboardKey key) {
		// A key's own background overrides the view's shared one.
		Drawable background = key.background != null ? key.background : keyBackground;
		if (background != null) {
			// The key's drawable state lets a state-list background show the pressed look.
			background.setState(key.getDrawableState());
			background.setBounds(0, 0, key.width, key.height);
			background.draw(canvas);
		}

		if (!TextUtils.isEmpty(key.topLabel)) {
			paint.setTypeface(Typeface.DEFAULT);
			paint.setTextSize(labelTextSize);
			paint.setColor(topHalfTextColor);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.clearShadowLayer();
			// Centred, with the baseline at labelTextSize, so the small label sits at the top of
			// the key.
			canvas.drawText(key.topLabel.toString(), key.width / 2f, labelTextSize, paint);
		}

		if (key.icon != null) {
			// Centred: a key 100 wide with a 40-wide icon gets left 30.
			int left = (key.width - key.icon.getIntrinsicWidth()) / 2;
			int top = (key.height - key.icon.getIntrinsicHeight()) / 2;
			canvas.translate(left, top);
			key.icon.draw(canvas);
			// Puts the origin back at the key's corner.
			canvas.translate(-left, -top);
		} else if (!TextUtils.isEmpty(key.label)) {
			String label = getLabel(key);
			// Labels longer than one character use the smaller bold size.
			if (label.length() > 1) {
				paint.setTextSize(labelTextSize);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
			} else {
				paint.setTextSize(keyTextSize);
				paint.setTypeface(Typeface.DEFAULT);
			}
			paint.setColor(key.specialColor ? specificalTextColor : keyTextColor);
			paint.setTextAlign(Paint.Align.CENTER);
			if (shadowRadius > 0) {
				paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
			} else {
				paint.clearShadowLayer();
			}
			// Vertically centres the text, ascent being negative: height 60, ascent -14, descent 4
			// gives (60 - 4 + 14) / 2 = 35.
			float baseline = (key.height - paint.descent() - paint.ascent()) / 2f;
			canvas.drawText(label, key.width / 2f, baseline, paint);
		}
	}

	/**
	 * A one-letter label is shown upper-case while caps is on.
	 */
	private String getLabel(KeyboardKey key) {
		String label = key.label.toString();
		// Only a single lower-case character is changed: "a" becomes "A", "ab" stays.
		if (isCapsOn() && label.length() == 1 && Character.isLowerCase(label.charAt(0))) {
			label = label.toUpperCase();
		}
		return label;
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		int action = me.getActionMasked();
		// Any event with more than one pointer marks the gesture as possibly multi-finger.
		if (me.getPointerCount() > 1) {
			possiblePoly = true;
		}
		// A second finger going down or up is consumed with no effect on keys.
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			return true;
		}

		swipeTracker.addMovement(me);
		if (gestureDetector.onTouchEvent(me)) {
			// A swipe was reported, so the key under the finger is not sent.
			releaseCurrentKey();
			return true;
		}

		int x = (int) me.getX() - getPaddingLeft();
		// Touch points go into keyboard coordinates, shifted by the vertical correction.
		int y = (int) me.getY() - getPaddingTop() + verticalCorrection;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// A new gesture starts with clean multi-finger and sent state.
			possiblePoly = me.getPointerCount() > 1;
			keySent = false;
			startX = x;
			startY = y;
			downKey = getKeyIndex(x, y);
			// Also called on a miss, which schedules the preview hide.
			pressKey(downKey);
			if (downKey != NOT_A_KEY) {
				KeyboardKey key = (KeyboardKey) keyboard.getKeys().get(downKey);
				if (listener != null) {
					// onPress gets the key's first code, also on keys that will send text.
					listener.onPress(key.keyCodes[0]);
				}
				if (key.repeatable) {
					repeatKeyIndex = downKey;
					// Sends once at once and sets keySent, so releasing a repeatable key sends
					// nothing more.
					repeatKey();
					handler.sendMessageDelayed(Message.obtain(handler, MSG_REPEAT), REPEAT_START_DELAY);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int index = getKeyIndex(x, y);
			// Pressing moves with the finger unless a repeatable key is held.
			if (index != currentKey && repeatKeyIndex == NOT_A_KEY) {
				pressKey(index);
			}
			break;
		case MotionEvent.ACTION_UP:
			handler.removeMessages(MSG_REPEAT);
			// Read before releaseCurrentKey clears it.
			int upKey = currentKey;
			releaseCurrentKey();
			// The key under the finger at release is sent, so sliding from one key to another
			// sends the second; nothing is sent if the finger ends off the keys.
			if (!keySent && upKey != NOT_A_KEY) {
				detectAndSendKey(upKey, x, y, me.getEventTime());
			}
			repeatKeyIndex = NOT_A_KEY;
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled touch sends nothing.
			releaseCurrentKey();
			repeatKeyIndex = NOT_A_KEY;
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Marks the key as the pressed one, redraws and shows its preview.
	 */
	private void pressKey(int index) {
		List keys = keyboard == null ? null : keyboard.getKeys();
		// Only one key is marked pressed at a time.
		if (currentKey != NOT_A_KEY) {
			((KeyboardKey) keys.get(currentKey)).pressed = false;
		}
		currentKey = index;
		if (index != NOT_A_KEY) {
			((KeyboardKey) keys.get(index)).pressed = true;
			// Cancels a pending hide so the preview stays up when sliding to another key.
			handler.removeMessages(MSG_REMOVE_PREVIEW);
			handler.sendMessage(Message.obtain(handler, MSG_SHOW_PREVIEW, index, 0));
		} else {
			// Off the keys, the preview is hidden after the short delay.
			handler.sendMessageDelayed(Message.obtain(handler, MSG_REMOVE_PREVIEW), PREVIEW_HIDE_DELAY);
		}
		invalidate();
	}

	private void releaseCurrentKey() {
		// No repeat or preview show may fire after release.
		handler.removeMessages(MSG_REPEAT);
		handler.removeMessages(MSG_SHOW_PREVIEW);
		if (currentKey != NOT_A_KEY && keyboard != null) {
			((KeyboardKey) keyboard.getKeys().get(currentKey)).pressed = false;
		}
		currentKey = NOT_A_KEY;
		// The hide is scheduled even when no key was pressed.
		handler.sendMessageDelayed(Message.obtain(handler, MSG_REMOVE_PREVIEW), PREVIEW_HIDE_DELAY);
		invalidate();
	}

	/**
	 * Sends the key: its output text with onText, or its code with onKey, then onRelease.
	 */
	void detectAndSendKey(int keyIndex, int x, int y, long eventTime) {
		// Out-of-range indexes, no keyboard or no listener send nothing and leave keySent
		// unchanged.
		if (keyboard == null || keyIndex < 0 || keyIndex >= keyboard.getKeys().size() || listener == null) {
			return;
		}
		// Set before the callbacks so ACTION_UP does not send the key again.
		keySent = true;
		KeyboardKey key = (KeyboardKey) keyboard.getKeys().get(keyIndex);
		int code = key.keyCodes[0];
		if (!TextUtils.isEmpty(key.outputText)) {
			// A key with output text sends that text with its first code, and onKey is not called.
			listener.onText(code, key.outputText.toString());
		} else {
			listener.onKey(code);
		}
		// onRelease follows either callback.
		listener.onRelease(code);
	}

	/**
	 * Sends the held repeatable key once more; true while the key is still held.
	 */
	boolean repeatKey() {
		// False once ACTION_UP, ACTION_CANCEL or setKeyboard has reset the index.
		if (repeatKeyIndex == NOT_A_KEY) {
			return false;
		}
		detectAndSendKey(repeatKeyIndex, startX, startY, 0L);
		return true;
	}

	/**
	 * Shows the pressed key's label in the preview above it.
	 */
	void showKey(int keyIndex) {
		// Without a window token the popup cannot be shown.
		if (keyboard == null || keyIndex < 0
				|| keyIndex >= keyboard.getKeys().size() || getWindowToken() == null) {
			return;
		}
		KeyboardKey key = (KeyboardKey) keyboard.getKeys().get(keyIndex);
		// Keys with an icon or no label get no preview.
		if (key.icon != null || TextUtils.isEmpty(key.label)) {
			return;
		}
		// Shows the same caps-adjusted label as the key.
		previewText.setText(getLabel(key));
		// Unspecified specs give the text's natural width.
		previewText.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// The preview is at least as wide as the key.
		int width = Math.max(previewText.getMeasuredWidth(), key.width);
		int[] location = new int[2];
		getLocationInWindow(location);
		// Centred over the key: keyX 100, key width 60, preview width 80 gives x at 100 - 10 = 90
		// past the view's left edge.
		int x = location[0] + getPaddingLeft() + key.keyX - (width - key.width) / 2;
		// Above the key by the preview height, moved down by the offset: keyY 0, height 80, offset
		// 0 puts it 80 px above the view.
		int y = location[1] + getPaddingTop() + key.keyY - previewHeight + previewOffset;
		previewText.setVisibility(View.VISIBLE);
		// A shown popup is moved and resized in place rather than shown again.
		if (previewPopup.isShowing()) {
			previewPopup.update(x, y, width, previewHeight);
		} else {
			previewPopup.setWidth(width);
			previewPopup.setHeight(previewHeight);
			previewPopup.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
		}
	}

	void swipeLeft() {
		// Swipes are dropped while no listener is set.
		if (listener != null) {
			listener.onSwipeLeft();
		}
	}

	void swipeRight() {
		if (listener != null) {
			listener.onSwipeRight();
		}
	}

	void swipeUp() {
		if (listener != null) {
			listener.onSwipeUp();
		}
	}

	void swipeDown() {
		if (listener != null) {
			listener.onSwipeDown();
		}
	}

	/**
	 * Message 4 (long press). Keys here open no popup keyboard, so nothing is done.
	 */
	static void handleObject(MyKeyboardView view) {
	}

	/**
	 * Message 5. No delayed action is posted by this view, so nothing is done.
	 */
	static void handleAction(MyKeyboardView view) {
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removes every queued message so none reaches the view after detachment.
		handler.removeCallbacksAndMessages(null);
		if (previewPopup.isShowing()) {
			previewPopup.dismiss();
		}
	}
}
