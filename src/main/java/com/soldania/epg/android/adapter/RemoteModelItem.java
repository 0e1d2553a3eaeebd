/*
 * Public fields for a remote model row's name and selection mark.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of RemoteModelAdapter.
 */
public class RemoteModelItem {
	public TextView name;
	public ImageView choose;
}
