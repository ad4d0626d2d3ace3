/*
 * Closes the update dialog built by UpdateClickListener without starting a download; the parent
 * reference is stored but not read.
 */
package cn.gardario.ime.setting;

import android.content.DialogInterface;

final class CancelClickListener implements
		DialogInterface.OnClickListener {
	final UpdateClickListener parent;
	
	CancelClickListener(UpdateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
