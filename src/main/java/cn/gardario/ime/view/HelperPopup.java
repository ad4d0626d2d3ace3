/*
 * Shows a one-row helper bar directly above the input view, with content chosen from the focused
 * editor's input type: web address, mail or password. updateForEditorInfo picks the mode and sets
 * the matching toggle image on the top bar. showForMode lazily builds the PopupWindow and its
 * HelperView, switches the view's mode and re-shows the popup at the input view's window position.
 * The singleton keeps the popup, view and last mode; refresh re-shows the last mode, and dismiss
 * drops the popup and view so the next show inflates them again.
 */
package cn.gardario.ime.view;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.StringUtils;

public final class HelperPopup
{
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static HelperPopup instance = null;
    private HelperView helperView;
    private PopupWindow popup;
    /**
     * Last mode shown. dismiss does not clear it, so refresh after a dismiss rebuilds the popup
     * for that same mode.
     */
    private HelperMode mode;

    private HelperPopup()
    {
    }

    public static synchronized HelperPopup getInstance()
    {
        if (instance == null)
            instance = new HelperPopup();

        return instance;
    }

    private void showForMode(HelperMode mode)
    {
        // location[1] becomes the input view's top edge within its window. The popup is shown at
        // that y minus its own height, so the bar sits just on top of the keyboard. For example, a
        // top of 1200 with a popup height of 80 places the popup at y 1120.
        int location[] = new int[2]; 
        App.getInstance().getService().getInputView().getLocationInWindow(location);
        
        // createPopup is what assigns helperView, so it must run before the mode check on the next
        // line.
        if (this.popup == null)
            this.popup = createPopup();

        if (!this.helperView.getMode().equals(mode))
            this.helperView.setMode(mode);

        this.mode = mode;
        Logger.logObjects(new Object[] { "H*X : " + this.popup.getHeight() + "*" + this.popup.getWidth() + "  " + (location[1]-this.popup.getHeight()) });
       
        // A PopupWindow that is already showing ignores showAtLocation. It is dismissed first so
        // the new position and content take effect.
        if (this.popup.isShowing())
            this.popup.dismiss();

        // showAtLocation needs the parent's window token. When the input view is not attached to a
        // window, only a warning is logged and no bar appears.
        if(App.getInstance().getService().getInputView().getWindowToken()!=null)
        	this.popup.showAtLocation(App.getInstance().getService().getInputView(), 0, 0, location[1]-this.popup.getHeight());
        else
        	Logger.logWarning("parent.getWindowToken is null");
    }

    private PopupWindow createPopup()
    {
        LayoutInflater inflater = App.getInstance().getService().getLayoutInflater();
        View view = inflater.inflate(R.layout.helper, null);
        this.helperView = ((HelperView)view.findViewById(R.id.helper_view));
        // The popup is exactly one helper row tall and spans the full width.
        int i = (int)this.helperView.getRowHeight();

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, i);
        StringUtils.preparePopup(popupWindow);

        // setWindowLayoutType is looked up and called by reflection. If the lookup or the call
        // fails for any reason, the stack trace is printed and the popup keeps its default window
        // layout type.
        try
        {
            Class[] arrayOfClass = new Class[1];
            arrayOfClass[0] = Integer.TYPE;

            Method method = PopupWindow.class.getMethod("setWindowLayoutType", arrayOfClass);

            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = Integer.valueOf(1999);

            method.invoke(popupWindow, arrayOfObject);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        popupWindow.setAnimationStyle(R.style.fade_in_out);
        popupWindow.setBackgroundDrawable(null);
        // The popup does not interact with the IME window.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

        return popupWindow;
    }
    
    /**
     * Picks the helper mode from the focused editor's input type. Number, phone and date/time
     * fields, unknown variations and a missing EditorInfo all hide the bar and clear the mode
     * indicator icon.
     */
    public final void updateForEditorInfo()
    {
        EditorInfo info = App.getInstance().getService().getCurrentInputEditorInfo();
        
        if (info != null)
        {
            // The class mask isolates the input class. The variation mask below isolates the variation.
            switch (info.inputType & InputType.TYPE_MASK_CLASS)
            {
                case InputType.TYPE_CLASS_NUMBER:
                case InputType.TYPE_CLASS_PHONE:
                case InputType.TYPE_CLASS_DATETIME:
                    HelperPopup.getInstance().dismiss();
                    App.getInstance().getService().getInputView().getKeyboardAndTopBar().setToggleImage(-1);
                    break;
                default:
                    // Only non-number, non-phone, non-date classes reach this inner switch, where
                    // the variation picks the mode. The web mail and web password variations map
                    // to the same modes as the plain ones.
                    switch (info.inputType & InputType.TYPE_MASK_VARIATION)
                    {
                        case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                        case InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT:
                            showForMode(HelperMode.MAIL);
                            App.getInstance().getService().getInputView().getKeyboardAndTopBar().setToggleImage(R.drawable.toggle_selector_helperview_mail);
                            break;
                        case InputType.TYPE_TEXT_VARIATION_PASSWORD:
                        case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                            showForMode(HelperMode.PASSWORD);
                            App.getInstance().getService().getInputView().getKeyboardAndTopBar().setToggleImage(R.drawable.toggle_selector_helperview_password);
                            break;
                        case InputType.TYPE_TEXT_VARIATION_URI:
                            showForMode(HelperMode.WWW);
                            App.getInstance().getService().getInputView().getKeyboardAndTopBar().setToggleImage(R.drawable.toggle_selector_helperview_www);
                            break;
                        case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                            showForMode(HelperMode.MAIL);
                            App.getInstance().getService().getInputView().getKeyboardAndTopBar().setToggleImage(R.drawable.toggle_selector_helperview_mail);
                            break;
                        case InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD:
                            showForMode(HelperMode.PASSWORD);
                            App.getInstance().getService().getInputView().getKeyboardAndTopBar().setToggleImage(R.drawable.toggle_selector_helperview_password);
                            break;
                        default:
                            HelperPopup.getInstance().dismiss();
                            App.getInstance().getService().getInputView().getKeyboardAndTopBar().setToggleImage(-1);
                            break;
                    }

                    break;
            }
        }
        else
        {
            HelperPopup.getInstance().dismiss();
            App.getInstance().getService().getInputView().getKeyboardAndTopBar().setToggleImage(-1);
        }	
    }

    public final void refresh()
    {
        // Re-runs showForMode with the stored mode, which also rebuilds the popup if dismiss has
        // discarded it.
        showForMode(this.mode);
    }

    public final void dismiss()
    {
        if ((this.popup != null) && (this.popup.isShowing()))
            this.popup.dismiss();

        // Nulling both fields makes the next showForMode inflate a fresh layout through
        // createPopup.
        this.helperView = null;
        this.popup = null;
    }
}
