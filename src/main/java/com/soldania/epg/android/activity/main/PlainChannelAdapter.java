/*
 * Fills channel_item3 rows for ChannelListFragment with the channel's name, number and logo. The
 * logo is loaded by the owner app's image loader 0 at the fixed logo size from AppConstants.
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

import java.util.List;

/**
 * Channel row adapter on the project's ArrayAdapter: initWidget looks up the views once per
 * holder, and initOther fills them for each position.
 */
class PlainChannelAdapter extends ArrayAdapter<Channel> {
	/**
	 * Used only for its app field, which supplies the image loader.
	 */
	final ChannelListFragment owner;

	public PlainChannelAdapter(ChannelListFragment owner, Context context, List<Channel> objects) {
		super(context, objects);
		this.owner = owner;
	}

	@Override
	public ItemBase getItem() {
		// ArrayAdapter.getView calls this only when it inflates a new row; recycled rows reuse the
		// holder kept in their tag.
		return new PlainChannelHolder();
	}

	@Override
	public int getResource() {
		return R.layout.channel_item3;
	}

	@Override
	public void initOther(ItemBase item, int position) {
		PlainChannelHolder holder = (PlainChannelHolder) item;
		Channel c = mObjects.get(position);
		holder.name.setText(c.name);
		// channelNum is a String, so setText shows it as text.
		holder.channelNum.setText(c.channelNum);
		// load the logo
		holder.logo.setMinimumHeight(AppConstants.channelLogoHeight);
		holder.logo.setMinimumWidth(AppConstants.channelLogoWidth);
		holder.logo.setMaxHeight(AppConstants.channelLogoHeight);
		holder.logo.setMaxWidth(AppConstants.channelLogoWidth);
		// Min and max are set to the same width and height, and FIT_XY stretches the logo to fill
		// those bounds.
		holder.logo.setScaleType(ImageView.ScaleType.FIT_XY);
		// Called on every bind, so a recycled row's ImageView is given the new position's logo
		// URL.
		owner.app.getImageLoader(0).displayImage(c.logo, holder.logo);
	}

	@Override
	public void initWidget(ItemBase item, View convertView) {
		PlainChannelHolder holder = (PlainChannelHolder) item;
		holder.name = (TextView) convertView.findViewById(R.id.channel_name);
		holder.channelNum = (TextView) convertView
				.findViewById(R.id.channelNum);
		holder.logo = (ImageView) convertView.findViewById(R.id.channelLogo);
	}

}
