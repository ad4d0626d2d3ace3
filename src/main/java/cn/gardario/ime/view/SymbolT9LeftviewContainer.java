/*
 * A list of T9 entries shown beside the symbol panel. setT9ListData only replaces the backing
 * list. The list view refreshes when ImeController calls call() on this instance, which registers
 * itself as a listener when built. call() shows the list only for the T9_CN keyboard with
 * non-empty data, padding it to at least four rows, and hides it in every other case.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.gardario.ime.Callback;
import cn.gardario.ime.ImeController;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.R;
import cn.gardario.ime.util.StringUtils;

import java.util.ArrayList;

public class SymbolT9LeftviewContainer extends RelativeLayout implements Callback {

    private ListView listView;
    private ArrayAdapter adapter;
    /**
     * The adapter is built on this same list object, so it is changed in place and never replaced.
     */
    ArrayList listData = new ArrayList();

    public SymbolT9LeftviewContainer(Context context) {
        this(context, null);
    }

    public SymbolT9LeftviewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SymbolT9LeftviewContainer(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        listView = new ListView(context);
        adapter = new SymbolAdapter(this, context, listData);

        listView.setBackgroundResource(R.drawable.key_nor_t9);
        listView.setFadingEdgeLength(0);
        listView.setHorizontalFadingEdgeEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        // The over-scroll header, footer and mode calls exist only from API level 9.
        if (Build.VERSION.SDK_INT >= 9) {
            listView.setOverscrollHeader(null);
            listView.setOverscrollFooter(null);
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // A cache color hint of 0 is transparent, so the list background shows while it scrolls.
        listView.setCacheColorHint(0);
        listView.setDivider(getResources().getDrawable(R.drawable.sharp_line_divider));
        listView.setAdapter(adapter);
        addView(listView);
        // From here on, every controller notification runs call().
        ImeController.getInstance().addListener(this);
    }

    @Override
    public final void call() {
        if (KeyboardConfig.getInstance().getType().equals(KeyboardType.T9_CN)
                && (!StringUtils.isEmpty(listData))) {
            int size = listData.size();
            // Blank rows pad the list to four. Two entries get two empty strings, and lists of
            // four or more are left as they are.
            if (size < 4) {
                for (; size < 4; size++) {
                    listData.add("");
                }
            }
            adapter.notifyDataSetChanged();
            this.setVisibility(View.VISIBLE);
        } else {
            // When hidden, the data stays in place until the next setT9ListData clears it.
            adapter.notifyDataSetChanged();
            this.setVisibility(View.INVISIBLE);
        }
    }

    public void setT9ListData(ArrayList data) {
        // A null or empty argument leaves the list empty, and the list view then hides on the next
        // call().
        listData.clear();
        if (!StringUtils.isEmpty(data)) {
            listData.addAll(data);
        }
    }

}
