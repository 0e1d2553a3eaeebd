/*
 * Plain public holder of one text view and one image view for a list row.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** Row holder of ProvinceChooseAdapter. */
public class Item {
	public TextView tv;
	public ImageView iv;
}
