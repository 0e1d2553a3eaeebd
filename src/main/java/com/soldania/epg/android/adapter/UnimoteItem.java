/*
 * Public fields for one row's name and address.
 */
package com.soldania.epg.android.adapter;

import android.widget.TextView;

/**
 * Row views of UnimoteAdapter.
 */
public class UnimoteItem {
	public TextView name;
	public TextView address;
}
