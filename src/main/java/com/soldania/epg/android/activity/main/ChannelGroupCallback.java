/*
 * Fills the user screen's expandable channel list from grouped channels. When nothing comes back,
 * it shows the empty view with a no-channel image instead. Null or empty groups are dropped, and
 * each remaining group is paired with its title before the adapter is set.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.ImageView;

import com.soldania.epg.android.ChannelGroups;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.MyChannelAdapter;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.Channel;

import java.util.ArrayList;
import java.util.List;

class ChannelGroupCallback implements
		ResultCallback<List<List<Channel>>> {

	final MainUser activity;

	ChannelGroupCallback(MainUser activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<List<Channel>> result) {
		// The loading container is hidden in both branches.
		activity.channelContainer.setVisibility(View.GONE);
		if (result == null || result.size() == 0) {
			activity.channelEmptyView.setVisibility(View.VISIBLE);
			ImageView imageView = (ImageView) activity.channelEmptyView
					.getChildAt(0);
			imageView
					.setImageResource(R.drawable.no_channel);
			activity.channelList.setVisibility(View.GONE);
		} else {
			activity.channelEmptyView.setVisibility(View.GONE);
			activity.channelList.setVisibility(View.VISIBLE);
			// 去除没有项目的项
			List<List<Channel>> emptyLists = new ArrayList<List<Channel>>();
			// titleNames[k] gets the title of the k-th non-empty group, looked up by the group's
			// original position. For example, groups A, empty, B give {names[0], names[2], null,
			// null, null}.
			String[] titleNames = new String[5];
			int index = 0;
			for (int i = 0; i < result.size(); i++) {
				if (result.get(i) == null || result.get(i).size() == 0)
					emptyLists.add(result.get(i));
				else {
					titleNames[index] = ChannelGroups.names[i];
					index++;
				}
			}
			// removeAll drops every null entry and every list equal to an empty one, so the
			// surviving groups line up with titleNames.
			result.removeAll(emptyLists);

			MyChannelAdapter adapter = new MyChannelAdapter(
					result,
					activity,
					activity.channelList,
					activity.getApp().getImageLoader(0),
					activity.clickListener, titleNames);
			activity.channelList.setAdapter(adapter);
			// Every group is expanded once the adapter is set.
			for (int i = 0; i < result.size(); i++)
				activity.channelList.expandGroup(i);
		}
	}

}
