/*
 * Public fields for a home row's name, message and selection mark.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** Row holder of the home list and home edit adapters. */
public class ItemSettingHome {
	public TextView name;
	public TextView msg;
	public ImageView choose;
}
