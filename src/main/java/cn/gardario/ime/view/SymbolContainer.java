/*
 * A symbol panel that wraps a layout inflated from the input service. The layout holds a close
 * button, a backspace button, an AllAssociateText grid and a T9 list, and callers reach the grid,
 * the list and the content area through getters. When the panel is built, the content area's width
 * is set from a fraction resource times the screen size. Close hides the panel. Backspace sends a
 * delete to ImeController, and it first hides the panel when nothing is being composed. Before
 * each measure, both buttons are sized to one sixth of the keyboard view's height when that view
 * exists.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.gardario.ime.App;
import cn.gardario.ime.ImeController;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.LayoutMode;
import cn.gardario.ime.R;
import cn.gardario.ime.util.StringUtils;

public class SymbolContainer extends FrameLayout implements View.OnClickListener {

	/**
	 * Field initializers run before the constructor body, so the input service must already exist
	 * when this panel is created. Its inflater is used, not the constructor's context.
	 */
	private LinearLayout container = (LinearLayout) App.getInstance().getService().getLayoutInflater()
			.inflate(R.layout.symbol_container, null);
	private View contentView = container.findViewById(R.id.sc_contrl);
	private ImageButton closeButton;
	private ImageButton backspaceButton;
	private AllAssociateText associateText;
	private SymbolT9LeftviewContainer t9LeftView;
	
	public SymbolContainer(Context context) {
		this(context, null);
	}

	public SymbolContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		// getFraction with base 1 returns the plain fraction. A fraction of 0.2 and a screen
		// dimension of 1920 give a width of 384.
		float scaleRate = App.getInstance().getResources().getFraction(R.fraction.t9_key_Width_small, 1, 1);
		contentView.getLayoutParams().width = (int) (scaleRate * (App.getInstance().isLandscape()
				? App.getInstance().getScreenWidth()
				: App.getInstance().getScreenHeight()));
		addView(container);
		closeButton = (ImageButton) container.findViewById(R.id.sc_back);
		closeButton.setOnClickListener(this);
		backspaceButton = (ImageButton) container.findViewById(R.id.sc_del);
		backspaceButton.setOnClickListener(this);
		associateText = (AllAssociateText) container.findViewById(R.id.sc_associate);
		t9LeftView = (SymbolT9LeftviewContainer) container.findViewById(R.id.sc_t9_leftview_container);
	}

	public static void preload() {
	}
	public final AllAssociateText getAssociateText() {
		return associateText;
	}
	
	public final SymbolT9LeftviewContainer getT9LeftView(){
        return t9LeftView;
    }

	public final View getContentView() {
		return contentView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sc_back:
			this.setVisibility(View.INVISIBLE);
			break;
		case R.id.sc_del:
			// The empty check comes before the delete, so the panel hides when nothing is
			// composed, and the delete is still sent.
			if (StringUtils.isEmpty(ImeController.getInstance().getComposition().getText())) {
				this.setVisibility(View.INVISIBLE);
			}
			// A delete is sent in both branches, and only the key code depends on the layout mode.
			if (KeyboardConfig.getInstance().getMode().equals(LayoutMode.T9)) {
				ImeController.getInstance().onText(-11003, "");
			} else {
				ImeController.getInstance().onText(-5, "");
			}
			break;
		default:
			break;
		}

	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	 	// Until the keyboard view exists, the buttons keep their layout heights. After that a 600
	 	// px keyboard gives each button 100 px, set before the parent class measures.
	 	if (App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView() != null) {
	            final int height = App.getInstance().getService().getInputView().getKeyboardAndTopBar().getKeyboardContainer().getKeyboardView().getHeight() / 6;
	            closeButton.getLayoutParams().height = height;
	            backspaceButton.getLayoutParams().height = height;
	        }
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
