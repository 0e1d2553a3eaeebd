/*
 * Binds channel rows for ChannelListFragment's grid through the project's ArrayAdapter hooks.
 * getItem supplies an empty ChannelItemHolder, initWidget fills it with the row's views, and
 * initOther writes one channel's name, number and logo into it. Each row also gets a live icon,
 * which launches through LiveClickListener when a pptv id exists, and a remote icon, which sends
 * the channel through RemoteSendClickListener. Logos load through the fragment's app field, so the
 * fragment must set that field before any row is bound.
 */
package com.soldania.epg.android.activity.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.ArrayAdapter;
import com.soldania.epg.android.adapter.ItemBase;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.util.StringUtil;

import java.util.List;

class ChannelAdapter extends ArrayAdapter<Channel>{

	final ChannelListFragment fragment;
	
	public ChannelAdapter(ChannelListFragment channelListFragment, Context context, List list) {
		super(context, list);
		this.fragment = channelListFragment;
	}

	@Override
	public ItemBase getItem() {
		return new ChannelItemHolder();
	}

	@Override
	public int getResource() {
		return R.layout.adapter_canal_list_item2;
	}

	@Override
	public void initOther(ItemBase itemBase, int position) {
		ChannelItemHolder channelItem=(ChannelItemHolder) itemBase;
		Channel c = mObjects.get(position);
		channelItem.nameView.setText(c.name);
		channelItem.channelNumView.setText(c.channelNum);
		// Both the minimum and maximum bounds use the same AppConstants logo values, so the logo's
		// smallest and largest sizes are equal.
		channelItem.logoView.setMinimumHeight(AppConstants.logoHeight);
		channelItem.logoView.setMinimumWidth(AppConstants.logoWidth);
		channelItem.logoView.setMaxHeight(AppConstants.logoHeight);
		channelItem.logoView.setMaxWidth(AppConstants.logoWidth);
		
		fragment.app.getImageLoader(0).display(c.logo,channelItem.logoView);// 显示频道台标

		// The live icon and its click listener are set only when the channel has a non-empty pptv
		// id. Otherwise the "no live" image is set and a reused row's listener is removed.
		if (c.ctv != null &&StringUtil.isNotEmpty(c.ctv.pptvId)) {
			channelItem.liveIcon.setImageResource(R.drawable.channel_live);
			channelItem.liveIcon.setOnClickListener(new LiveClickListener(this, c));
		} else {
			channelItem.liveIcon.setImageResource(R.drawable.channel_nolive);
			channelItem.liveIcon.setOnClickListener(null);
		}

		// The listener is set on every bind, so a reused row never keeps the listener of the
		// channel it showed before.
		channelItem.remindIcon.setOnClickListener(new RemoteSendClickListener(this, c));
	}

	@Override
	public void initWidget(ItemBase itemBase, View convertView) {
		ChannelItemHolder channelItem=(ChannelItemHolder) itemBase;
		channelItem.nameView = (TextView)convertView.findViewById(R.id.channel_name_view);
		channelItem.channelNumView = (TextView)convertView.findViewById(R.id.channel_num_view);
		channelItem.logoView = (ImageView)convertView.findViewById(R.id.channel_icon);
		channelItem.liveIcon = (ImageView)convertView.findViewById(R.id.icon_live);
		channelItem.remindIcon = (ImageView)convertView.findViewById(R.id.icon_send_remote);
	}

}
