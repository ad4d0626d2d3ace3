/*
 * Lists the T9 entries of T9LeftviewContainer as rows, each a fifth of the container's height.
 * Taps go through T9ClickListener with the row's position.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.gardario.ime.R;

import java.util.List;

final class T9Adapter extends ArrayAdapter {

	final T9LeftviewContainer container;

	T9Adapter(T9LeftviewContainer container, Context context, List symbolList) {
		super(context, R.layout.t9_left_view_item, R.id.t9_left_view_item_text, symbolList);
		this.container = container;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View listItemView = super.getView(position, convertView, parent);
		if (listItemView != null) {
			// Example: a 500 px tall container gives 500 / 5 - 5 = 95 px per row.
			listItemView.findViewById(R.id.t9_left_view_item_text).getLayoutParams().height = container.getHeight() / 5 - 5;
			listItemView.setBackgroundResource(R.drawable.t9_left_view_item);
			listItemView.setOnClickListener(new T9ClickListener(this, position));
		}
		return super.getView(position, listItemView, parent);
	}

}
