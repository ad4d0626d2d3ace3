/*
 * Handles a tap on one T9 row by passing the non-empty entry at its position in listData to
 * ImeController.updateComposition.
 */
package cn.gardario.ime.view;

import android.view.View;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.util.StringUtils;

final class T9ClickListener implements View.OnClickListener {

	final T9Adapter adapter;
	private final int position;

	T9ClickListener(T9Adapter symbolAdapter, int pos) {
		adapter = symbolAdapter;
		position = pos;
	}

	@Override
	public final void onClick(View view) {
		// The position was fixed when the row was bound, so it is checked against the list's size
		// at tap time.
		if (position >= 0 && position < adapter.container.listData.size()){
			if (!StringUtils.isEmpty((CharSequence) adapter.container.listData.get(position))) {
				ImeController.getInstance().updateComposition((String) adapter.container.listData.get(position));
			}
		}
	}
}
