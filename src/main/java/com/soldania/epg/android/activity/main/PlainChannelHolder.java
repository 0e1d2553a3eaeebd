/*
 * Plain holder of three row views, kept in a row's tag so that binding needs no view lookups.
 */
package com.soldania.epg.android.activity.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.adapter.ItemBase;

/**
 * Holds the views of one channel_item3 row, filled by PlainChannelAdapter.initWidget.
 */
class PlainChannelHolder extends ItemBase {
	ImageView logo;
	TextView name;
	TextView channelNum;
}
