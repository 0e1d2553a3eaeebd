/*
 * Public fields for an add-channel row's delete button, logo and text.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** Row holder of AddChannelAdapter. */
public class ViewAddChannel {
	public ImageView btn_del;
	public ImageView imageChannel;
	public TextView tv;
}
