/*
 * Dismisses the TipPopup when its confirm button is clicked, then runs the stored callback if one
 * is set. dismiss leaves the callback field in place, so it can still be read afterwards.
 */
package cn.gardario.ime.view;

import android.view.View;

final class TipDismissListener implements View.OnClickListener
{

	final TipPopup owner;
    TipDismissListener(TipPopup owner)
    {
    	this.owner = owner;
    }

    public final void onClick(View v)
    {
        owner.dismiss();
        if (this.owner.callback != null)
            this.owner.callback.onConfirm();
    }
}
