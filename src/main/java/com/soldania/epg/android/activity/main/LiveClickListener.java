/*
 * Click handler for a channel row's live icon. It starts playback through PptvLauncher with the
 * channel's pptv id, using the adapter fragment's activity as the context.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.common.PptvLauncher;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.util.StringUtil;

class LiveClickListener implements View.OnClickListener{

	private final Channel channel;
	final ChannelAdapter adapter;

	LiveClickListener(ChannelAdapter channelAdapter, Channel c) {
		adapter=channelAdapter;
		channel=c;
	}

	@Override
	public void onClick(View v) {
		// The id is checked again at click time; without a pptv id, a no-live toast shows instead.
		if (channel.ctv != null &&StringUtil.isNotEmpty(channel.ctv.pptvId)) {
			PptvLauncher.launch(adapter.fragment.getActivity(), channel.ctv.pptvId);
		} else {
			ToastUtil.showToast("暂无直播数据");
		}
		
	}

}
