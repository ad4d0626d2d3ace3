/*
 * Handles a click on the T9 item of the keyboard-type menu and selects only that item. It sets the
 * layout mode to T9 and the type to Chinese T9 whatever the previous language was, then resets the
 * IME controller and closes the menu.
 */
package cn.gardario.ime.view;

import android.view.View;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.LayoutMode;

final class T9ModeListener implements View.OnClickListener
{
	final KeyboardTypePopup owner;

	T9ModeListener(KeyboardTypePopup owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
        this.owner.t9View.setSelected(true);
        this.owner.qwertyView.setSelected(false);
        this.owner.enView.setSelected(false);
        this.owner.numView.setSelected(false);
        KeyboardConfig.getInstance().setMode(LayoutMode.T9);
        KeyboardConfig.getInstance().setType(KeyboardType.T9_CN);
        ImeController.getInstance().reset();
        owner.dismiss();
	}
}
