/*
 * Holds one program tile's views, found once by GridAdapter.bindHolderViews and reused on each
 * bind.
 */
package com.soldania.epg.android.activity.main;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.adapter.ItemBase;

class GridItemHolder extends ItemBase {
	TextView titleView;
	ImageView coverView;
	TextView timeView;
	TextView channelNameView;
	SeekBar progressBar;
}
