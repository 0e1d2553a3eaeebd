/*
 * Generic BaseAdapter over a List. getView inflates and prepares a row only when no recycled view
 * is given, and then always binds through initOther. The list is held, not copied, so changes to
 * it show after notifyDataSetChanged.
 */
package com.soldania.epg.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter that inflates getResource() once per row, keeps a holder from getItem() in the
 * row's tag (filled by initWidget) and binds each position with initOther.
 */
public abstract class ArrayAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mObjects;
	protected LayoutInflater mInflater;

	public ArrayAdapter(Context context, List<T> objects) {
		mContext = context;
		mObjects = objects;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
		return mObjects == null ? 0 : mObjects.size();
	}

	@Override
	public T getItem(int position) {
		return mObjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id does not stay with its item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemBase holder;
		if (convertView == null) {
			convertView = mInflater.inflate(getResource(), null);
			holder = getItem();
			initWidget(holder, convertView);
			// The tag lets a recycled view find its holder in the else branch without new view
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ItemBase) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so it must set every view a row shows.
		initOther(holder, position);
		return convertView;
	}

	/** A new, empty holder for a row. */
	public abstract ItemBase getItem();

	/** The row layout. */
	public abstract int getResource();

	/** Finds the row's views into the holder. */
	public abstract void initWidget(ItemBase holder, View convertView);

	/** Binds the item at position to the holder's views. */
	public abstract void initOther(ItemBase holder, int position);
}
