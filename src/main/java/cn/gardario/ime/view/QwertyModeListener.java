/*
 * Handles a click on the QWERTY item of the keyboard-type menu and selects only that item. It sets
 * the layout mode to QWERTY and the type to Chinese QWERTY whatever the previous language was,
 * then resets the IME controller and closes the menu.
 */
package cn.gardario.ime.view;

import android.view.View;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.LayoutMode;

final class QwertyModeListener implements View.OnClickListener
{
	final KeyboardTypePopup owner;

	QwertyModeListener(KeyboardTypePopup owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
      {
        this.owner.t9View.setSelected(false);
        this.owner.qwertyView.setSelected(true);
        this.owner.enView.setSelected(false);
        this.owner.numView.setSelected(false);
        KeyboardConfig.getInstance().setMode(LayoutMode.QWERTY);
        KeyboardConfig.getInstance().setType(KeyboardType.QWERTY_CN);
        ImeController.getInstance().reset();
        owner.dismiss();
	}
}
