/*
 * Caches the three row views that ChannelGridAdapter binds, kept in each row's tag.
 */
package com.soldania.epg.android.activity.main;

import android.widget.ImageView;
import android.widget.TextView;

class ChannelViewHolder {
	TextView nameView;
	TextView channelNumView;
	ImageView logoView;
}
