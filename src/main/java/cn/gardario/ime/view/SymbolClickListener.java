/*
 * Handles a tap on one symbol row. It reads the entry at its position from the container's
 * listData when tapped and, if that entry is not empty, passes it to
 * ImeController.updateComposition.
 */
package cn.gardario.ime.view;

import android.view.View;

import cn.gardario.ime.ImeController;
import cn.gardario.ime.util.StringUtils;

final class SymbolClickListener implements View.OnClickListener {

	final SymbolAdapter adapter;
	private final int position;

	SymbolClickListener(SymbolAdapter symbolAdapter, int pos) {
		adapter = symbolAdapter;
		position = pos;
	}

	@Override
	public final void onClick(View view) {
		if (!StringUtils.isEmpty((CharSequence) adapter.container.listData.get(position))) {
			ImeController.getInstance().updateComposition((String) adapter.container.listData.get(position));
		}
	}

}
