/*
 * A T9 list shown at the left of the keyboard. Its width is forced to a fixed share of the width
 * it is offered, and it sits 10 px below the top of its frame. setT9ListData replaces the backing
 * list, and the view changes only when ImeController calls call() on this instance, which
 * registers itself as a listener when built. For the T9_CN keyboard with non-empty data, call()
 * pads the list to at least five rows and shows it. Otherwise it clears the data and hides the
 * list.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.gardario.ime.App;
import cn.gardario.ime.Callback;
import cn.gardario.ime.ImeController;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.KeyboardType;
import cn.gardario.ime.R;
import cn.gardario.ime.util.StringUtils;

import java.util.ArrayList;

public class T9LeftviewContainer extends FrameLayout implements Callback {

    private ListView listView;
    private ArrayAdapter adapter;
    /**
     * Shared with the adapter, which holds this same object, so updates are made in place.
     */
    ArrayList listData = new ArrayList();

    public T9LeftviewContainer(Context context) {
        this(context, null);
    }

    public T9LeftviewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public T9LeftviewContainer(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        listView = new ListView(context);
        adapter = new T9Adapter(this, context, listData);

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
        listView.setCacheColorHint(0);
        listView.setDivider(App.getInstance().getResources().getDrawable(R.drawable.sharp_line_divider));
        listView.setAdapter(adapter);
        // The list fills the frame except for a 10 px top margin, given in pixels.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        p.topMargin = 10;
        addView(listView, p);
        ImeController.getInstance().addListener(this);
    }

	@Override
	public final void call() {
		if(KeyboardConfig.getInstance().getType().equals(KeyboardType.T9_CN) && !StringUtils.isEmpty(listData)){
			int size = listData.size();
			// Three entries get two empty strings, so the list always shows at least five rows.
			if(size < 5){
				for(;size < 5; size++){
					listData.add("");
				}
			}
			adapter.notifyDataSetChanged();
			setVisibility(View.VISIBLE);
		}else{
			// Clearing here keeps old candidates from coming back the next time the list is shown.
			listData.clear();
			adapter.notifyDataSetChanged();
			setVisibility(View.INVISIBLE);
		}
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// The width is forced exactly, whatever the parent's mode. 1080 px offered gives (int)
		// 173.5 = 173, and the height spec passes through unchanged.
		int newWidthSpec = MeasureSpec.makeMeasureSpec((int)(widthSize * 16.06765/100), MeasureSpec.EXACTLY);
		super.onMeasure(newWidthSpec, heightMeasureSpec);
	}
	
	public void setT9ListData(ArrayList data){
		// A null or empty argument leaves the list empty, so the next call() hides it.
		listData.clear();
		if(!StringUtils.isEmpty(data)){
			listData.addAll(data);
		}
	}

}
