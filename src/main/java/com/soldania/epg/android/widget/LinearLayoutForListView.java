/*
 * Every row is built at once and none is recycled; the adapter's change notifications are not
 * observed, so new data shows only after bindAdapter runs again.
 */
package com.soldania.epg.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that shows every row of an adapter (for lists inside a scroll view);
 * a tap on a row goes to the item click listener with the row's view.
 */
public class LinearLayoutForListView extends LinearLayout {
	private Adapter adapter;
	private View.OnClickListener itemClickListener;

	public LinearLayoutForListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setItemClickListener(View.OnClickListener listener) {
		// Only rows built after this call get the listener, so set it before setAdapter.
		this.itemClickListener = listener;
	}

	public void setAdapter(Adapter adapter) {
		bindAdapter(adapter);
	}

	/** Rebuilds the rows from the adapter. */
	public void bindAdapter(Adapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			// convertView is null, so every row is a new view.
			View row = adapter.getView(i, null, this);
			// All rows share one listener, which gets the row view, not its position.
			row.setOnClickListener(itemClickListener);
			addView(row);
		}
	}

	public Adapter getAdapter() {
		return adapter;
	}
}
