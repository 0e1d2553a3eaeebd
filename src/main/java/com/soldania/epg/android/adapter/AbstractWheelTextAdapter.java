/*
 * Base for wheel item adapters. Subclasses give the item count and the text for each index, and
 * getItem builds or reuses the item view and sets that text.
 */
package com.soldania.epg.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a WheelView: each item is inflated from itemResource; when itemTextResource is not 0
 * its TextView shows getItemText(index).
 */
public abstract class AbstractWheelTextAdapter {
	protected Context context;
	protected int itemResource;
	protected int itemTextResource;

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public View getItem(int index, View convertView, ViewGroup parent) {
		// A convertView is reused as is, so it must come from the same itemResource layout.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(itemResource, parent, false);
		if (itemTextResource != 0) {
			((TextView) view.findViewById(itemTextResource)).setText(getItemText(index));
		}
		return view;
	}
}
