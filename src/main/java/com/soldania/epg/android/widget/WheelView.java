/*
 * Vertical LinearLayout that shows a window of visibleItems views from the adapter, centred on
 * currentItem, with the current item opaque and the others faded. Any change of adapter, window
 * size or current item removes all children and asks the adapter for fresh views. The wheel takes
 * every touch. A drag becomes whole-item steps of setCurrentItem, which clamps the index and
 * notifies the changed listeners. Touch down, and touch up or cancel, notify the scroll listeners.
 */
package com.soldania.epg.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.soldania.epg.android.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: shows the current item between its neighbours; dragging up or down
 * moves the current item by one per item height.
 */
public class WheelView extends LinearLayout {
	private AbstractWheelTextAdapter adapter;
	/**
	 * Window size; an even count puts one more item above the current one than below it.
	 */
	private int visibleItems = 3;
	private int currentItem;
	private float lastY;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		rebuild();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Clamps into 0..count-1, so dragging past either end stops at the first or last item, and
		// a clamped value equal to the current one notifies nobody.
		index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		// Rebuilds before notifying, so listeners already see the new views.
		rebuild();
		for (OnWheelChangedListener l : changingListeners) {
			l.onChanged(this, old, currentItem);
		}
	}

	private void rebuild() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		// Example: visibleItems 3 and currentItem 0 give first = -1, so only items 0 and 1 are
		// added and the wheel shows fewer views at its ends.
		int first = currentItem - visibleItems / 2;
		for (int i = first; i < first + visibleItems; i++) {
			if (i >= 0 && i < adapter.getItemsCount()) {
				View item = adapter.getItem(i, null, this);
				item.setAlpha(i == currentItem ? 1f : 0.4f);
				addView(item);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Takes every touch away from the item views, so they never get clicks.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Item height is the wheel's height divided by visibleItems, kept at least 1 px.
		int itemHeight = getChildCount() > 0 ? Math.max(1, getHeight() / visibleItems) : 1;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingStarted(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			// Example: with an item height of 50, lastY 200 and the finger at 120, the step count
			// is 80/50 = 1, one item further down the list; lastY moves to 150, so the leftover 30
			// px counts toward the next step.
			int steps = (int) ((lastY - event.getY()) / itemHeight);
			if (steps != 0) {
				lastY -= steps * itemHeight;
				setCurrentItem(currentItem + steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingFinished(this);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
