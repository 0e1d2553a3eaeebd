/*
 * Holds the five views of one ChannelAdapter row; initWidget fills them and initOther writes to
 * them.
 */
package com.soldania.epg.android.activity.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.adapter.ItemBase;

class ChannelItemHolder extends ItemBase {
	TextView nameView;
	TextView channelNumView;
	ImageView logoView;
	ImageView liveIcon;
	ImageView remindIcon;

}
