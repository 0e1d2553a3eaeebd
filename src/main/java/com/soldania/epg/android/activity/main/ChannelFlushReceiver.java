/*
 * Reacts to two broadcast actions: ACTION_FLUSH_TIME updates the now-playing progress in each
 * channel list view, and ACTION_FLUSH_CHANNEL reloads the channel data. Any other action does
 * nothing.
 */
package com.soldania.epg.android.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

/**
 * 时间轮询，刷新频道列表当前播出节目，频道数据推荐刷新
 *
 */
class ChannelFlushReceiver extends BroadcastReceiver {

	final MainChannelPagerActivity activity;
	ChannelFlushReceiver(MainChannelPagerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("ACTION_FLUSH_TIME".equals(action)) {
			// The counter pairs each list view with the channelsByType entry at the same position,
			// so both arrays must match in order and length.
			int i=0;
			for (ListView listView : activity.channelListViews) {
				activity.updateChannelProgress(listView, activity.channelsByType[i]);
				i++;
			}
		} else if ("ACTION_FLUSH_CHANNEL".equals(action)) {
			activity.loadChannelData();
		}
	}

}
