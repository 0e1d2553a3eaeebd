/*
 * Takes a channel list result and makes it the activity's channels. Each channel is flagged local
 * when the current home's table has its code. A new AddChannelAdapter is then installed on the
 * list view.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.adapter.AddChannelAdapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Channel;

import java.util.List;

/**
 * Shows the channels of the chosen place, or of one type; those the current home already has are marked
 * local.
 */
class LocalChannelCallback implements ResultCallback<List<?>> {
	final AddChannelByTypeActivity activity;

	LocalChannelCallback(AddChannelByTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(List<?> result) {
		// A null or empty result keeps the previous list and adapter and only shows a toast.
		if (result == null || result.size() == 0) {
			ToastUtil.show("没有获得数据", activity);
			return;
		}
		activity.channels = (List<Channel>) result;
		for (Channel c : activity.channels) {
			// One table lookup per channel, matched on code and the current home's id.
			c.isLocal = ChannelBusiness.getChannelByCode(c.code) != null;
		}
		activity.adapter = new AddChannelAdapter(activity.channels, activity, activity.getApp().getImageLoader(0));
		activity.listView.setAdapter(activity.adapter);
	}
}
