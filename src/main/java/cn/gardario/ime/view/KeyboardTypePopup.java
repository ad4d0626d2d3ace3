/*
 * A drop-down menu for choosing the keyboard type, with items for Chinese T9, Chinese QWERTY,
 * English and numbers. show inflates the menu when no popup exists, wires one click listener per
 * item, selects the item for the current keyboard category and drops the popup below the anchor.
 * The listeners read the item views from the package-private fields, update KeyboardConfig and
 * then call dismiss. dismiss discards the popup, so the next show builds a fresh one.
 */
package cn.gardario.ime.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.gardario.ime.App;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.R;
import cn.gardario.ime.util.StringUtils;

public final class KeyboardTypePopup
{
    private static KeyboardTypePopup instance = null;
    private PopupWindow popup;
    /**
     * Item views set by show and read by the four mode listeners. They stay null until the first
     * show.
     */
    View numView;
    View t9View;
    View qwertyView;
    View enView;

    private KeyboardTypePopup()
    {
    }
    
    public static synchronized KeyboardTypePopup getInstance()
    {
        if (instance == null)
            instance = new KeyboardTypePopup();

        return instance;
    }

    public final void show(View anchor)
    {
        if (this.popup == null)
        {
            LayoutInflater inflater = App.getInstance().getService().getLayoutInflater();
            View view = inflater.inflate(R.layout.menu_keyboardtype, null);
            this.t9View = view.findViewById(R.id.menu_item_t9_cn);
            this.qwertyView = view.findViewById(R.id.menu_item_qwerty_cn);
            this.enView = view.findViewById(R.id.menu_item_qwerty_en);
            this.numView = view.findViewById(R.id.menu_item_t9_num);
            
            T9ModeListener t9ModeListener = new T9ModeListener(this);
            QwertyModeListener qwertyModeListener = new QwertyModeListener(this);
            EnModeListener enModeListener = new EnModeListener(this);
            NumModeListener numModeListener = new NumModeListener(this);
            
            this.t9View.setOnClickListener(t9ModeListener);
            this.qwertyView.setOnClickListener(qwertyModeListener);
            this.enView.setOnClickListener(enModeListener);
            this.numView.setOnClickListener(numModeListener);

            // Width comes from a dimension resource, and height wraps the items.
            this.popup = new PopupWindow(view, (int)App.getInstance().getResources().getDimension(R.dimen.menu_keyboardtype_width), ViewGroup.LayoutParams.WRAP_CONTENT);
            StringUtils.preparePopup(this.popup);
            this.popup.setAnimationStyle(R.style.fade_in_out);
            this.popup.setBackgroundDrawable(null);
        }

        // Calling show again while the menu is up does nothing. Any category other than EN, NUM or
        // T9 selects the QWERTY item.
        if (!this.popup.isShowing())
        {
            switch (KeyboardConfig.getInstance().getCategory())
            {
                case EN:
                    this.enView.setSelected(true);
                    break;
                case NUM:
                    this.numView.setSelected(true);
                    break;
                case T9:
                    this.t9View.setSelected(true);
                    break;
                default:
                    this.qwertyView.setSelected(true);
                    break;
            }

            this.popup.showAsDropDown(anchor, 0, 0);
        }
    }

    public final boolean isShowing()
    {
        return (this.popup != null) && (this.popup.isShowing());
    }

    public final void dismiss()
    {
        if (this.popup != null)
            this.popup.dismiss();

        // Nulling the popup makes the next show inflate new views and listeners.
        this.popup = null;
    }
}
