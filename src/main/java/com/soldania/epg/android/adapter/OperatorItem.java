/*
 * Public fields for an operator row's name and selection mark.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** Row holder of OperatorAdapter. */
public class OperatorItem {
	public TextView name;
	public ImageView choose;
}
