/*
 * Handles a click on the English item of the keyboard-type menu. It selects only that item and
 * sets the type to the English variant of the current layout mode, QWERTY or T9; any other mode
 * leaves the type unchanged. It then resets the IME controller and closes the menu.
 */
package cn.gardario.ime.view;

import android.view.View;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.LayoutMode;

final class EnModeListener implements View.OnClickListener
{
	final KeyboardTypePopup owner;

	EnModeListener(KeyboardTypePopup owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		this.owner.t9View.setSelected(false);
		this.owner.qwertyView.setSelected(false);
		this.owner.enView.setSelected(true);
		this.owner.numView.setSelected(false);
		
		if ( KeyboardConfig.getInstance().getMode().equals(LayoutMode.QWERTY) )
		{
			KeyboardConfig.getInstance().setType(KeyboardType.QWERTY_EN);
		}
		else if ( KeyboardConfig.getInstance().getMode().equals(LayoutMode.T9) )
		{
			KeyboardConfig.getInstance().setType(KeyboardType.T9_EN);
		}
		
		ImeController.getInstance().reset();
		owner.dismiss();
	}
}
