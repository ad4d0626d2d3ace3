/*
 * Frames the key grid with a fixed top padding and keeps the T9 left edit panel layered over it,
 * hidden at start. onMeasure lets the keyboard view choose its height, then sizes the panel and
 * the container from that height.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.gardario.ime.App;
import cn.gardario.ime.ImeController;
import cn.gardario.ime.R;
import cn.gardario.ime.util.DisplayUtil;
import cn.gardario.ime.util.Logger;

public class KeyboardContainer extends FrameLayout {

    private final String logTag=KeyboardContainer.class.getSimpleName();
    private MyKeyboardView keyboardView;

    /**
     * 6 dp in pixels, such as 18 px at density 3. InputView subtracts this padding when mapping
     * touches to keys.
     */
    private static final int topPadding = DisplayUtil.dp2px(6);

    private T9LeftviewContainer t9LeftView;//九键键盘左侧编辑区

    public KeyboardContainer(Context context) {
        super(context);
        Logger.logDebug(logTag, "init");
        setBackgroundResource(R.drawable.ime_bg);
        setPadding(0, topPadding, 0, 0);

        keyboardView = (MyKeyboardView) App.getInstance().getService().getLayoutInflater().inflate(R.layout.input, null);
        keyboardView.setOnKeyboardActionListener(ImeController.getInstance());
        addView(keyboardView);

        t9LeftView = new T9LeftviewContainer(context);
        addView(t9LeftView);
        t9LeftView.setVisibility(View.INVISIBLE);
    }

    public final MyKeyboardView getKeyboardView() {
        return keyboardView;
    }

    public final T9LeftviewContainer getT9LeftView(){
        return t9LeftView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super is not called. The keyboard is measured with the parent's specs, and the panel is
        // forced to the keyboard's exact height. A 600 px keyboard with 18 px top padding gives a
        // 618 px tall container.
        keyboardView.measure(widthMeasureSpec, heightMeasureSpec);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(keyboardView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        t9LeftView.measure(widthMeasureSpec, childHeightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                keyboardView.getMeasuredHeight()+getPaddingBottom()+getPaddingTop());
    }

}
