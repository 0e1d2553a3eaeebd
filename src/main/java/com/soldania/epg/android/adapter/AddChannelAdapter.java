/*
 * Binds channels to grid cells through EpgBaseAdapter. Each cell shows a label, a logo loaded
 * through the given ImageLoader, and a delete button for local channels.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.util.StringUtil;

import java.util.List;

public class AddChannelAdapter extends EpgBaseAdapter<Channel, ViewAddChannel> {
	ImageLoader channelImageFetcher;

	public AddChannelAdapter(List<Channel> list, BaseActivity act,
			ImageLoader channelImageFetcher) {
		super(list, act, ViewAddChannel.class);
		this.channelImageFetcher = channelImageFetcher;
	}

	/**
	 * Runs once per inflated cell; the looked-up views are cached in the holder so later binds
	 * skip findViewById.
	 */
	@Override
	public void initWidget(ViewAddChannel holder, View view) {
		holder.btn_del = (ImageView) view.findViewById(R.id.btn_del);
		holder.imageChannel = (ImageView) view.findViewById(R.id.grid_image);
		holder.tv = (TextView) view.findViewById(R.id.grid_tv);

	}

	@Override
	public int getResource() {
		return R.layout.addchannelitem;
	}

	@Override
	public void initOther(ViewAddChannel holder, int position) {
		// The short name wins whenever StringUtil does not report it empty; otherwise the full
		// name is shown.
		if (StringUtil.isEmpty(list.get(position).shortName))
			holder.tv.setText(list.get(position).name);
		else
			holder.tv.setText(list.get(position).shortName);
		// Both branches set visibility because cells are recycled, so a cell reused from a local
		// channel must hide its button again.
		if (list.get(position).isLocal)
			holder.btn_del.setVisibility(View.VISIBLE);
		else
			holder.btn_del.setVisibility(View.GONE);
		channelImageFetcher.loadImage(list.get(position).logo, holder.imageChannel);
	}
}
