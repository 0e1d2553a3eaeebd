/*
 * Keeps the image view of one remote grid cell so Grid_remote_Adapter can reuse it.
 */
package com.soldania.epg.android.adapter;

import android.widget.ImageView;

class GridHolder {

	ImageView imageView;
	final Grid_remote_Adapter adapter;

	GridHolder(Grid_remote_Adapter adapter) {
		this.adapter = adapter;
	}

}
