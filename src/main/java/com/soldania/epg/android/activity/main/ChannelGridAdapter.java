/*
 * A plain BaseAdapter that shows channels in a grid for MainChannelFragment. It reuses the channel
 * row layout but binds only the name, number and logo. Row views are recycled with a
 * ChannelViewHolder kept in the view's tag, and logos load through image loader 0 of the
 * fragment's app.
 */
package com.soldania.epg.android.activity.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;

import java.util.List;

class ChannelGridAdapter extends BaseAdapter {

	final MainChannelFragment fragment;
	private List<Channel> channels;
	private Context context;

	public ChannelGridAdapter(
			MainChannelFragment fragment, List channels, Context	mContext) {
		super();
		this.fragment = fragment;
		this.channels = channels;
		this.context = mContext;
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelViewHolder viewHolder;

		// A row is inflated and its three views are looked up only once. Recycled rows get the
		// holder back from the tag, so the tag must always hold a ChannelViewHolder.
		if (convertView == null) {
			viewHolder = new ChannelViewHolder();
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.adapter_canal_list_item2, null);

			viewHolder.nameView = (TextView)convertView.findViewById(R.id.channel_name_view);
			viewHolder.channelNumView = (TextView)convertView.findViewById(R.id.channel_num_view);
			viewHolder.logoView = (ImageView)convertView.findViewById(R.id.channel_icon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChannelViewHolder)convertView.getTag();
		}

		Channel c = channels.get(position);
		viewHolder.nameView.setText(c.name);
		viewHolder.channelNumView.setText(c.channelNum);
		viewHolder.logoView.setMinimumHeight(AppConstants.logoHeight);
		viewHolder.logoView.setMinimumWidth(AppConstants.logoWidth);
		viewHolder.logoView.setMaxHeight(AppConstants.logoHeight);
		viewHolder.logoView.setMaxWidth(AppConstants.logoWidth);
		fragment.app.getImageLoader(0).display(c.logo,viewHolder.logoView);// 显示频道台标

		return convertView;

	}
}
