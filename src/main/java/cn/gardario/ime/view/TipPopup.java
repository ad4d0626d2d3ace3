/*
 * Shows message popups over the input view. showConfirm shows a titled message with one button,
 * and showTip shows a plain message. Each call first dismisses any current popup and inflates a
 * fresh layout. It then shows the popup centred on the input view and shifted up by the screen
 * length minus the input view's height. currentType records which kind is up, so callers can check
 * it with getCurrentType before acting.
 */
package cn.gardario.ime.view;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.util.StringUtils;

/**
 * Process-wide singleton that shows at most one tip popup at a time. currentType records which
 * kind is up, and dismiss resets it to TYPE_NONE.
 */
public final class TipPopup
{
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static TipPopup instance = new TipPopup();
    public static final int TYPE_NONE = 0;
    /**
     * TYPE_LOADING is the type showTip records. showConfirm records whatever type its caller
     * passes.
     */
    public static final int TYPE_LOADING = 1000;
    private PopupWindow popup;
    private int currentType = TYPE_NONE;
    /**
     * Read by TipDismissListener after the button click. Each showConfirm replaces it, and dismiss
     * does not clear it.
     */
    TipConfirmListener callback;

    private TipPopup()
    {
    }

    public static TipPopup getInstance()
    {
        return instance;
    }

    /**
     * Replaces any current popup with a confirm dialog. The listener fires after the popup is
     * dismissed by the button, and type becomes the current type.
     */
    public final void showConfirm(int type, String titleText, String message, String buttonText, TipConfirmListener listener)
    {
        dismiss();

        LayoutInflater inflater = App.getInstance().getService().getLayoutInflater();
        View view = inflater.inflate(R.layout.asr_dlg_msg, null);
        TextView title = (TextView)view.findViewById(R.id.dialog_title);
        TextView confirm = (TextView)view.findViewById(R.id.dialog_message);
        Button btnConfirm = (Button)view.findViewById(R.id.dialog_ok);
        btnConfirm.setText(buttonText);
        btnConfirm.setOnClickListener(new TipDismissListener(this));
        this.popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        StringUtils.preparePopup(this.popup);
        this.popup.setOutsideTouchable(false);
        // Unlike showTip's popup, the confirm popup is not focusable, so it does not take key
        // focus from the window beneath it.
        this.popup.setFocusable(false);
        this.popup.setAnimationStyle(R.style.fade_in_out);
        title.setText(titleText);
        confirm.setText(message);
        this.callback = listener;
        
        int i;
        // Uses the screen height in portrait and the screen width otherwise.
        if (App.getInstance().isPortrait())
            i = App.getInstance().getScreenHeight();
        else
            i = App.getInstance().getScreenWidth();

        // The offset is the screen length minus the input view's height. For example, a 1920 px
        // screen and a 700 px input view give i = 1220, so the popup is shown at y offset -1220
        // from the centred position.
        i = i - App.getInstance().getService().getInputView().getHeight();
        Log.e("pop", App.getInstance().getScreenHeight() + " " + App.getInstance().getScreenWidth() + " " + App.getInstance().getService().getInputView().getHeight() + i);
        popup.showAtLocation(App.getInstance().getService().getInputView(), Gravity.CENTER, 0, -i);

        // The type is recorded only after the popup has been shown.
        this.currentType = type;
    }

    public final void showTip(String message)
    {
        dismiss();
        LayoutInflater inflater = App.getInstance().getService().getLayoutInflater();
        View view = inflater.inflate(R.layout.dlg_msg, null);
        ((TextView)view.findViewById(R.id.dialog_message)).setText(message);
        this.popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        StringUtils.preparePopup(this.popup);
        this.popup.setOutsideTouchable(false);
        // The tip popup is focusable, so it takes key focus while it is up.
        this.popup.setFocusable(true);
        this.popup.setAnimationStyle(R.style.fade_in_out);

        int i;
        if (App.getInstance().isPortrait())
            i = App.getInstance().getScreenHeight();
        else
            i = App.getInstance().getScreenWidth();

        i = i - App.getInstance().getService().getInputView().getHeight();

        Log.e("pop", App.getInstance().getScreenHeight()+ " "+App.getInstance().getScreenWidth() +" "+ App.getInstance().getService().getInputView().getHeight()+i);
        
        popup.showAtLocation(App.getInstance().getService().getInputView(), Gravity.CENTER, 0, -i);
        this.currentType = TYPE_LOADING;
    }

    public final boolean isShowing()
    {
        if (this.popup != null)
            return this.popup.isShowing();

        return false;
    }

    public final void dismiss()
    {
        // Also works when nothing is showing: it then only clears the popup reference and resets
        // the type.
        if ((this.popup != null) && (this.popup.isShowing()))
            this.popup.dismiss();

        this.popup = null;
        this.currentType = TYPE_NONE;
    }

    public final int getCurrentType()
    {
        return this.currentType;
    }
}
