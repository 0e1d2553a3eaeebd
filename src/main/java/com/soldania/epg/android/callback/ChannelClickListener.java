/*
 * Reports a tapped channel row's action by its list position.
 */
package com.soldania.epg.android.callback;

/**
 * A tap on a channel row's action (delete), given the row's position in the channel list.
 */
public interface ChannelClickListener {
	void onChannelClick(int position);
}
