/*
 * Hosts the keyboard with its top bar, plus three overlays stacked above it in one FrameLayout:
 * handwriting, voice and symbol panels, all hidden at start. Every touch enters
 * dispatchTouchEvent, which gives it to the first visible overlay in the order symbol, voice,
 * handwriting, and otherwise to the keyboard. With handwriting enabled on the QWERTY_CN or T9_CN
 * keyboard, events are also fed to the hidden handwriting view. A fast enough swipe then reveals
 * that view and cancels the key press. onMeasure sizes every overlay to the keyboard container's
 * measured height and reports that size to ImeController.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.R;
import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.StringUtils;

public class InputView extends FrameLayout {

    private final String logTag=InputView.class.getSimpleName();
    private VoiceContainer voiceView;
    private SymbolContainer symbolView;
    private HandWriteView handWriteView;
    private KeyboardAndTopBarContainer keyboardAndTopBarContainer;
    /**
     * True between gestures on the keyboard path. A down sets it false; up, outside or cancel sets
     * it true.
     */
    private boolean touchIdle = true;

    public InputView(Context context) {
        super(context);
        Logger.logDebug(logTag,"InputView oncreate");
        keyboardAndTopBarContainer = new KeyboardAndTopBarContainer(context);
        addView(keyboardAndTopBarContainer, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        handWriteView = new HandWriteView(context);
        addView(handWriteView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added after the keyboard so it draws above it, but hidden until a swipe reveals it.
        handWriteView.setVisibility(View.INVISIBLE);

        voiceView = new VoiceContainer(context);
        addView(voiceView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        voiceView.setVisibility(View.INVISIBLE);

        symbolView = new SymbolContainer(context);
        symbolView.setVisibility(View.INVISIBLE);
        addView(symbolView);
        // System touch slop in pixels, scaled for display density; the swipe thresholds below come
        // from it.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Logger.logDebug(logTag,"mTouchSlop "+mTouchSlop);
    }

    public final VoiceContainer getVoiceView() {
        return voiceView;
    }

    public final SymbolContainer getSymbolView() {
        return symbolView;
    }

    public final KeyboardAndTopBarContainer getKeyboardAndTopBar() {
        return keyboardAndTopBarContainer;
    }

    public final T9LeftviewContainer getT9LeftView() {
        return keyboardAndTopBarContainer.getKeyboardContainer().getT9LeftView();
    }

    public final SymbolT9LeftviewContainer getSymbolT9LeftView() {
        return symbolView.getT9LeftView();
    }

    /**
     * Decided once per gesture on ACTION_DOWN. True sends the whole gesture to the keyboard and
     * never starts handwriting.
     */
    private boolean noHandWriteKey;
    private float lastX;
    private float lastY;
    /**
     * Path length in pixels summed over the moves since the last down, not the straight distance
     * from the start point.
     */
    private double swipeDistance;
    /**
     * Number of moves since the down; the up adds one more before its swipe test.
     */
    private int moveCount;
    private int mTouchSlop;

    /**
     * Decides whether a touch at (x, y), in this view's coordinates, must stay a plain key press.
     * Points within 8 px of the right edge or 12 px of the bottom are excluded, such as x 1075 in
     * a 1080 px wide view. Otherwise the key under the point is checked against a list of key
     * codes for the current keyboard type. A point over no key, or any other keyboard type,
     * returns false.
     */
    private boolean isHandWriteExcluded(int x, int y) {
        Logger.logDebug(logTag, "isNOHandWriteKey " + x + "*" + y);
        Logger.logDebug(logTag, "isNOHandWriteKey "+(getWidth()-x)+"*"+(getHeight()-y));
        if (getWidth()-x<8||getHeight()-y<12) {
            return true;
        }
        // Key lookup uses keyboard coordinates, so the top bar height and the keyboard's top
        // padding are removed first.
        y -= keyboardAndTopBarContainer.getTopBarHeight()
                + keyboardAndTopBarContainer.getKeyboardContainer().getPaddingTop();

        // getTopBarHeight reads the laid-out height, so before layout it is 0 and y is shifted
        // only by the padding.
        KeyboardKey key = keyboardAndTopBarContainer.getKeyboardContainer().getKeyboardView().getKeyAt(x, y);

        if (key != null) {

            // keys that keep their own touch handling instead of starting handwriting
            if (KeyboardConfig.getInstance().getType().equals(KeyboardType.QWERTY_CN)) {
                // Only the key's first code is compared; space is among the listed codes.
                int[] codes = {
                        -10003,
                        -10002,
                        '\uFF0C',
                        ' ',
                        '。',
                        -10005,
                        -11002,
                        -5
                };

                for (int i = 0; i < codes.length; i++) {
                    if (codes[i] == key.keyCodes[0]) {
                        return true;
                    }
                }
            }

            if (KeyboardConfig.getInstance().getType().equals(KeyboardType.T9_CN)) {
                int[] codes = {
                        -10013,
                        -10012,
                        '0',
                        -10015,
                        -11002,
                        -11003,
                        ' ',
                        -11004
                };

                for (int i = 0; i < codes.length; i++) {
                    if (codes[i] == key.keyCodes[0]) {
                        return true;
                    }
                }
            }
        }

        return false;

    }

    /**
     * Set once a gesture has had two or more pointers; reset on the next down.
     */
    private boolean multiTouch;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Always returns true, so this view takes every gesture and routes it itself instead of
        // using the default child dispatch.
        Logger.logDebug(logTag, "inputview dispatchTouchEvent "+ev.getAction()+" "+ev.getX()+" "+ev.getY()+" "+swipeDistance);
        // An open overlay receives every event and the keyboard none. Once handWriteView becomes
        // visible mid-gesture, the rest of that gesture goes through its branch.
        if (symbolView.getVisibility() == View.VISIBLE) {

            symbolView.dispatchTouchEvent(ev);

        } else if (voiceView.getVisibility() == View.VISIBLE) {

            voiceView.dispatchTouchEvent(ev);

        } else if (handWriteView.getVisibility() == View.VISIBLE) {

            handWriteView.dispatchTouchEvent(ev);

        } else {


            // A move or up that arrives while idle is rewritten as a down, so the keyboard path
            // always starts a gesture with a down. Actions are compared unmasked, so pointer-down
            // and pointer-up actions fall to the default case below.
            if (touchIdle && ev.getAction() != MotionEvent.ACTION_DOWN) {
                ev.setAction(MotionEvent.ACTION_DOWN);
            }

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchIdle = false;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL:
                    touchIdle = true;
                    break;

                default:
                    break;
            }

            // A touch down outside the input type button dismisses its popup
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (
                    KeyboardTypePopup.getInstance().isShowing()) {
                    int x = (int) ev.getX();
                    int y = (int) ev.getY();
                    if (!keyboardAndTopBarContainer.hitsInputModeButton(x, y)) {
                        KeyboardTypePopup.getInstance().dismiss();
                    }
                }
            }

            // With handwriting switched off in the settings, the keyboard gets every event
            // unchanged.
            if (!KeyboardTypePrefs.getInstance().getBoolean(
                    getResources().getString(R.string.setting_hand_write_enabled))) {
                keyboardAndTopBarContainer.dispatchTouchEvent(ev);
            } else {

                if (!KeyboardConfig.getInstance().getType().equals(KeyboardType.QWERTY_CN)
                        && !KeyboardConfig.getInstance().getType().equals(KeyboardType.T9_CN)) {
                    keyboardAndTopBarContainer.dispatchTouchEvent(ev);
                } else {

                    if (ev.getAction()==MotionEvent.ACTION_DOWN) {
                        multiTouch = false;
                    }

                    // Multi-touch gestures, excluded keys and a non-empty composition all skip
                    // handwriting and go straight to the keyboard.
                    if (ev.getPointerCount() > 1) {
                        multiTouch = true;
                    }

                    if (multiTouch) {
                        keyboardAndTopBarContainer.dispatchTouchEvent(ev);
                        return true;
                    }

                    if (ev.getAction()==MotionEvent.ACTION_DOWN) {
                        noHandWriteKey = isHandWriteExcluded((int)ev.getX(), (int)ev.getY());
                    }

                    if (noHandWriteKey) {
                        keyboardAndTopBarContainer.dispatchTouchEvent(ev);
                        return true;
                    }

                    if (!StringUtils.isEmpty(ImeController.getInstance().getComposition().toArray())) {
                        keyboardAndTopBarContainer.dispatchTouchEvent(ev);
                        return true;
                    }

                    // The hidden handwriting view gets the event before any rewrite below, so it
                    // records the stroke that may later be revealed.
                    handWriteView.dispatchTouchEvent(ev);

                    Logger.logDebug(logTag, "switch action "+ev.getAction());
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            moveCount = 0;
                            swipeDistance = 0;
                            lastX = ev.getX();
                            lastY = ev.getY();
                            // Drops any stroke left from an earlier gesture.
                            handWriteView.reset();
                            keyboardAndTopBarContainer.dispatchTouchEvent(ev);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveCount++;
                            swipeDistance = calculateSqure(swipeDistance, lastX, lastY, ev);
                            lastX = ev.getX();
                            lastY = ev.getY();
                            Logger.logDebug(logTag,"mX "+lastX+" mY "+lastY);
                            // A move reveals handwriting only after more than three moves, between
                            // 40 and 200 ms after the down, and when the path exceeds the slop
                            // (twice the slop on T9_CN). With slop 24, a T9 path of 50 px at the
                            // fourth move, 120 ms in, qualifies.
                            if (moveCount > 3 && ev.getEventTime()-ev.getDownTime() > 40 && ev.getEventTime()-ev.getDownTime() < 200) {
                                if (swipeDistance > (KeyboardConfig.getInstance().getType().equals(KeyboardType.T9_CN) ? 2*mTouchSlop : mTouchSlop)) {
                                    Logger.logDebug(logTag," ACTION_MOVE VISIBLE "+swipeDistance+"  "+(ev.getEventTime()-ev.getDownTime())+" "+moveCount+" "+mTouchSlop);
                                    KeyboardTypePopup.getInstance().dismiss();
                                    handWriteView.setVisibility(View.VISIBLE);
                                    // The keyboard gets a cancel so the key under the finger is
                                    // not typed. handWriteView already saw this move, and later
                                    // events reach it directly through the visible-overlay branch.
                                    ev.setAction(MotionEvent.ACTION_CANCEL);
                                    keyboardAndTopBarContainer.dispatchTouchEvent(ev);
                                }else {
                                    keyboardAndTopBarContainer.dispatchTouchEvent(ev);
                                }
                            }else {
                                keyboardAndTopBarContainer.dispatchTouchEvent(ev);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_OUTSIDE:
                        case MotionEvent.ACTION_CANCEL:
                            moveCount++;
                            // The up threshold is slop / 8 but at least 3 px: slop 24 gives 3,
                            // slop 40 gives 5.
                            int touchSlop = mTouchSlop/8 <=3?3:mTouchSlop/8;
                            // A very short flick that ended within 50 ms of the down can still
                            // reveal handwriting.
                            if (moveCount > 3 && ev.getEventTime()-ev.getDownTime() < 50 && swipeDistance > touchSlop) {
                                Logger.logDebug(logTag, "ACTION_UP VISIBLE "+swipeDistance+"  "+(ev.getEventTime()-ev.getDownTime())+"  "+moveCount+" "+ev.getAction()+" "+mTouchSlop);

                                KeyboardTypePopup.getInstance().dismiss();
                                handWriteView.setVisibility(View.VISIBLE);
                                ev.setAction(MotionEvent.ACTION_CANCEL);
                                keyboardAndTopBarContainer.dispatchTouchEvent(ev);

                            }else {
                                Logger.logDebug(logTag, " up "+swipeDistance+"  "+(ev.getEventTime()-ev.getDownTime())+"  "+moveCount+" "+ev.getAction());
                                // A plain tap discards what the handwriting view recorded, and the
                                // keyboard gets the up as normal.
                                handWriteView.reset();
                                keyboardAndTopBarContainer.dispatchTouchEvent(ev);
                            }
                            // Counters are reset here as well as on down, since up, outside and
                            // cancel all end the gesture.
                            moveCount = 0;
                            swipeDistance = 0;
                            lastX = ev.getX();
                            lastY = ev.getY();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Adds the straight-line step from (lastX, lastY) to the event's point onto the running total,
     * so dx 3 and dy 4 add 5. Callers update lastX and lastY afterwards, or the same step would be
     * counted again.
     */
    private double calculateSqure(double distance, float lastX, float lastY, MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        Logger.logDebug(logTag, "calculateSqure "+lastX+" "+lastY+" "+x+" "+y);
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        Logger.logDebug(logTag, "calculateSqure dx "+dx+" dy "+dy);
        return distance + Math.sqrt(Math.pow(dx, 2.0D) + Math.pow(dy, 2.0D));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Logger.logDebug(logTag,"onMeasure widthMeasureSpec*heightMeasureSpec : "+MeasureSpec.getSize(widthMeasureSpec)+"*"+MeasureSpec.getSize(heightMeasureSpec));
        // The keyboard container alone decides the height. The overlays are then given exactly
        // that height and the full offered width.
        keyboardAndTopBarContainer.measure(widthMeasureSpec, heightMeasureSpec);

        int width = keyboardAndTopBarContainer.getMeasuredWidth();
        int height = keyboardAndTopBarContainer.getMeasuredHeight();
        int w = MeasureSpec.getSize(widthMeasureSpec);
        Logger.logDebug(logTag,"mKeyboardAndTopBarContainer.measure "+w+" "+height);
        // Gives the measured width and the keyboard height to the controller; the candidate grid
        // reads the height from there.
        ImeController.getInstance().setInputViewWidth(w);
        ImeController.getInstance().setKeyboardHeight(height);

        width = w;

        voiceView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        symbolView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        handWriteView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // EXACTLY forces each overlay to the keyboard's height, whatever its own content asks for.
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        
        handWriteView.measure(widthMeasureSpec, childHeightMeasureSpec);
        voiceView.measure(widthMeasureSpec, childHeightMeasureSpec);
        symbolView.measure(widthMeasureSpec, childHeightMeasureSpec);

        // An offered width of 1080 and a 700 px keyboard container make this view, and every
        // overlay, 1080x700.
        setMeasuredDimension(width, height);
    }

}
