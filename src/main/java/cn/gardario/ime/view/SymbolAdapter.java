/*
 * Lists the symbols of SymbolT9LeftviewContainer as rows, each a quarter of the container's
 * height. A tapped row goes to SymbolClickListener with its position.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.gardario.ime.R;

import java.util.List;

final class SymbolAdapter extends ArrayAdapter {

	final SymbolT9LeftviewContainer container;

	SymbolAdapter(SymbolT9LeftviewContainer container, Context context, List symbolList) {
		super(context, R.layout.t9_left_view_item, R.id.t9_left_view_item_text, symbolList);
		this.container = container;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View listItemView = super.getView(position, convertView, parent);
		if (listItemView != null) {
			// Example: a 400 px tall container gives 400 / 4 - 4 = 96 px per row.
			listItemView.findViewById(R.id.t9_left_view_item_text).getLayoutParams().height = container.getHeight() / 4 - 4;
			listItemView.setBackgroundResource(R.drawable.t9_left_view_item);
			listItemView.setOnClickListener(new SymbolClickListener(this, position));
		}
		// The adjusted view goes back in as convertView, so ArrayAdapter reuses it and binds the
		// text again.
		return super.getView(position, listItemView, parent);
	}

}
