/*
 * Wires the channel list views when the callback fires, whatever the result is, then loads channel
 * data on a separate thread.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.listener.ChannelItemClickListener;

class ChannelListCallback implements ResultCallback<Object> {

	final MainChannelPagerActivity activity;

	ChannelListCallback(MainChannelPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// One shared item listener serves every list view and gets the adapters array that the
		// loop below fills.
		activity.channelItemListener = new ChannelItemClickListener(activity, true, null, activity.channelListViews, activity.channelAdapters);
		for (int i = 0; i < activity.channelsByType.length; i++) {
			activity.channelListViews[i].setOnItemClickListener(activity.channelItemListener);
			// Adapter i gets the code i + 10, so the first channel type gets 10.
			activity.channelAdapters[i] = activity.createAdapter(
					activity.channelListViews[i], activity.channelsByType[i],
					i + 10);
		}
		//打开频道加载线程
		new ChannelLoadThread(this).start();
	}

}
