/*
 * On message code 0, after channel data has loaded, rebuilds one adapter per channel type,
 * refreshes them and clears the flush_channel_data preference flag. Any other message code is
 * ignored.
 */
package com.soldania.epg.android.activity.main;

import android.os.Handler;
import android.os.Message;

/**
 * 网络加载频道列表数据处理
 *
 */
class ChannelDataHandler extends Handler {
	final MainChannelPagerActivity activity;
	ChannelDataHandler(MainChannelPagerActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			for (int i = 0; i < activity.channelsByType.length; i++) {
				// Adapter ids start at 10, so type index 0 gets 10 and index 2 gets 12.
				activity.channelAdapters[i] = activity.createAdapter(activity.channelListViews[i],activity.channelsByType[i],i + 10);
			}
			activity.refreshAdapters();
			activity.getDefaultPreferences().edit().putBoolean("flush_channel_data",
					false).commit();
			break;
		default:
			break;
		}
	}

}
