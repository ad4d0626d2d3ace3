/*
 * Handles a click on the numbers item of the keyboard-type menu and selects only that item. It
 * picks the number type that matches both the current layout mode (QWERTY or T9) and the input
 * language (EN or CN), mapping these four combinations to four number types. Any other mode or
 * language leaves the type unchanged. The IME controller is reset and the menu closed in every
 * case.
 */
package cn.gardario.ime.view;

import android.view.View;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.InputLanguage;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.LayoutMode;

final class NumModeListener implements View.OnClickListener
{
	final KeyboardTypePopup owner;

	NumModeListener(KeyboardTypePopup owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		this.owner.t9View.setSelected(false);
		this.owner.qwertyView.setSelected(false);
		this.owner.enView.setSelected(false);
		this.owner.numView.setSelected(true);
		
		if ( KeyboardConfig.getInstance().getMode().equals(LayoutMode.QWERTY) )
		{
			if ( KeyboardConfig.getInstance().getLanguage().equals(InputLanguage.EN) )
			{
				KeyboardConfig.getInstance().setType(KeyboardType.QWERTY_EN_NUM);
			}
			else if ( KeyboardConfig.getInstance().getLanguage().equals(InputLanguage.CN) )
			{
				KeyboardConfig.getInstance().setType(KeyboardType.QWERTY_CN_NUM);
			}
		}
		else if ( KeyboardConfig.getInstance().getMode().equals(LayoutMode.T9) )
		{
			if ( KeyboardConfig.getInstance().getLanguage().equals(InputLanguage.EN) )
			{
				KeyboardConfig.getInstance().setType(KeyboardType.T9_EN_NUM);
			}
			else if ( KeyboardConfig.getInstance().getLanguage().equals(InputLanguage.CN) )
			{
				KeyboardConfig.getInstance().setType(KeyboardType.T9_CN_NUM);
			}  
		}
		
		ImeController.getInstance().reset();
		owner.dismiss();
	}
}
