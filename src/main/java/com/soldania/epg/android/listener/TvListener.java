/*
 * Hands the channel and the activity it was built with to ChannelTvBusiness.LiveBtn on every
 * click, so each listener serves exactly one channel.
 */
package com.soldania.epg.android.listener;

import android.app.Activity;
import android.view.View;

import com.soldania.epg.android.business.ChannelTvBusiness;
import com.soldania.epg.android.entity.ChannelTv;

/**
 * Starts live play of the channel.
 */
public class TvListener implements View.OnClickListener {
	final ChannelTv ctv;
	final Activity activity;

	TvListener(ChannelTv ctv, Activity activity) {
		this.ctv = ctv;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ChannelTvBusiness.LiveBtn(ctv, activity);
	}
}
