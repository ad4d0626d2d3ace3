package cn.gardario.ime.util;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

// Forwards scroll changes only while the popup's weakly referenced view is still set.
final class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {
	private final ViewTreeObserver.OnScrollChangedListener listener;
	/**
	 * Read by reflection from popupWindow. It must already be accessible, or the
	 * IllegalAccessException is logged and the event is not forwarded.
	 */
	private final Field referenceField;
	private final PopupWindow popupWindow;

	PopupScrollListener(final Field referenceField, final PopupWindow popupWindow,
			final ViewTreeObserver.OnScrollChangedListener listener) {
		this.referenceField = referenceField;
		this.popupWindow = popupWindow;
		this.listener = listener;
	}

	@Override
	public final void onScrollChanged() {
		try {
			// forward only while the referenced view has not been collected
			final WeakReference reference = (WeakReference) referenceField
					.get(popupWindow);
			// A null reference or a cleared referent means the view is gone, and the event is
			// dropped.
			if ((reference != null) && (reference.get() != null)) {
				listener.onScrollChanged();
			}
		} catch (final IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
