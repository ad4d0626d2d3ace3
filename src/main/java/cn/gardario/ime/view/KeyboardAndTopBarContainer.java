/*
 * Stacks an inflated top bar above a KeyboardContainer in a RelativeLayout and handles the top
 * bar's buttons: symbol panel, voice input, keyboard type popup, helper row toggle and hide. In
 * its constructor it registers itself with the composition as a CandidateListener. When candidates
 * change, the toggle button's selected state decides whether HelperPopup is shown. InputView uses
 * getTopBarHeight and hitsInputModeButton to map its touches; other views reach top bar parts
 * through the getters.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.gardario.ime.App;
import cn.gardario.ime.ImeController;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.R;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.listener.CandidateListener;
import cn.gardario.ime.util.Logger;

import com.mibebex.input.ime.Py2Word;

public class KeyboardAndTopBarContainer extends RelativeLayout implements
        View.OnClickListener, CandidateListener {

    private KeyboardContainer keyboardContainer;
    private ImageButton inputModeButton;
    private ImageButton voiceButton;
    private ImageButton toggleButton;
    private AssociateText associateText;
    private ImageView topbarRightImage;
    private RelativeLayout candidateLayout;
    /**
     * Id given to the top bar so the keyboard container can be placed BELOW it in the layout
     * rules.
     */
    private final int topBarId = 8000;
    private View topBarView;

    public KeyboardAndTopBarContainer(Context context) {
        this(context, null);
    }

    public KeyboardAndTopBarContainer(Context context, final AttributeSet attrs) {
        super(context, attrs);
        // This registration is what makes toggleCandidates and stopCandidates get called.
        ImeController.getInstance().getComposition().addListener(this);
        topBarView = App.getInstance().getService().getLayoutInflater()
                .inflate(R.layout.topbar, null);
        topBarView.setId(topBarId);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.top_bar_hight));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(topBarView, params);

        keyboardContainer = new KeyboardContainer(context);
        LayoutParams params1 = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.BELOW, topBarId);
        addView(keyboardContainer, params1);

        topbarRightImage = (ImageView) topBarView
                .findViewById(R.id.topbar_right);
        // The right button's drawable level is its state. Level 0 opens the symbol panel on click,
        // level 1 returns to default candidates; it starts at 0.
        topbarRightImage.getDrawable().setLevel(0);
        topbarRightImage.setOnClickListener(this);
        inputModeButton = (ImageButton) topBarView
                .findViewById(R.id.topbar_icon);
        inputModeButton.setOnClickListener(this);
        int iconId = KeyboardConfig.getInstance().getIconResId();
        setInputModeVisibility(iconId);
        topBarView.findViewById(R.id.topbar_hide).setOnClickListener(this);
        voiceButton = (ImageButton) topBarView.findViewById(R.id.topbar_voice);
        voiceButton.setOnClickListener(this);
        toggleButton = (ImageButton) topBarView
                .findViewById(R.id.topbar_helperview_toggle);
        toggleButton.setOnClickListener(this);

        // Starts selected, meaning the helper row is wanted; toggleCandidates reads this flag.
        toggleButton.setSelected(true);

        associateText = (AssociateText) topBarView
                .findViewById(R.id.topbar_associate);
        candidateLayout = (RelativeLayout) topBarView
                .findViewById(R.id.topbar_txt_container);
        
    }

    /**
     * An icon id of -1 hides the input type button but keeps its space in the layout; any other id
     * becomes its image.
     */
    public final void setInputModeVisibility(int iconId) {
        if (iconId == -1) {
            inputModeButton.setVisibility(View.INVISIBLE);
        } else {
            inputModeButton.setImageResource(iconId);
            inputModeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tests a point against the button's hit rectangle, which getHitRect gives in the coordinates
     * of the button's parent.
     */
    public final boolean hitsInputModeButton(int x, int y) {
        Rect rect = new Rect();
        inputModeButton.getHitRect(rect);

        return rect.contains(x, y);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.topbar_right://点击“符号”按钮时触发
            // Level 0 shows the symbol overlay and forces its content to lay out again. Level 1
            // drops back to level 0, reloads default search results, clears the candidates and
            // notifies listeners.
            if (((ImageView) v).getDrawable().getLevel() == 0) {
                App.getInstance().getService().getInputView().getSymbolView().setVisibility(View.VISIBLE);
                SymbolContainer.preload();
                App.getInstance().getService().getInputView().getSymbolView().getContentView().requestLayout();
            } else if (((ImageView) v).getDrawable().getLevel() == 1) {
                setTopbarRightLevel(0);
                Py2Word.getInstance().searchDefault();
                ImeController.getInstance().clearCandidates();
                ImeController.getInstance().notifyListeners();
            }
            break;

        case R.id.topbar_voice:
            Logger.logObjects("topbar_voice");
            // While the service reports background work active, only a tip is shown and listening
            // is not started. Otherwise the voice overlay opens before listening begins.
            if (!App.getInstance().getService().isBackgroundActive())
                App.getInstance().getService().getInputView().getVoiceView().setVisibility(View.VISIBLE);
            else{
                 TipPopup.getInstance().showTip("正在加载离线语音识别...");
                 break;
             }
            SpeechRecognizer.getInstance().startListening();
            break;

        case R.id.topbar_icon:
            if (KeyboardTypePopup.getInstance().isShowing()) {
                KeyboardTypePopup.getInstance().dismiss();
            } else {
                KeyboardTypePopup.getInstance().show(v);
            }
            break;

        case R.id.topbar_helperview_toggle:
            // The selected state mirrors the helper row. Selected dismisses the popup and
            // deselects; unselected refreshes the popup and selects.
            if (v.isSelected()) {
                HelperPopup.getInstance().dismiss();
                toggleButton.setSelected(false);
            } else {
                HelperPopup.getInstance().refresh();
                toggleButton.setSelected(true);
            }
            break;

        case R.id.topbar_hide:
            // Passing 0 requests hiding with no flags.
            App.getInstance().getService().requestHideSelf(0);
            break;
        }
    }

    public void setTopbarRightLevel(int level) {
        topbarRightImage.getDrawable().setLevel(level);
    }

    public final void setToggleImage(int resId) {
        // Always reselects the toggle, so the helper row is wanted again. An id of -1 hides the
        // button but keeps its space.
        toggleButton.setSelected(true);
        if (resId==-1) {
            toggleButton.setVisibility(View.INVISIBLE);
        }else {
            toggleButton.setImageResource(resId);
            toggleButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toggleCandidates() {
        // Called through CandidateListener. It shows the helper row for the current editor only
        // while the toggle is selected.
        if (toggleButton.isSelected()) {
            HelperPopup.getInstance().updateForEditorInfo();
        } else {
            HelperPopup.getInstance().dismiss();
        }
    }

    @Override
    public void stopCandidates() {
        HelperPopup.getInstance().dismiss();
    }

    public final KeyboardContainer getKeyboardContainer() {
        return keyboardContainer;
    }

    public final AssociateText getAssociateText() {
        return associateText;
    }

    public final RelativeLayout getCandidateLayout() {
        return candidateLayout;
    }

    public final int getTopBarHeight() {
        // The laid-out height, so it is 0 until the first layout pass.
        return topBarView.getHeight();
    }



}
