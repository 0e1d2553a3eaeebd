/*
 * Reads a channel from the tapped view's tag and makes it current. The view switches the TV by
 * sending its number over the remote. When no channel is found, the user gets a message instead.
 */
package com.soldania.epg.android.listener;

import android.app.Activity;
import android.view.View;

import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Channel;

/**
 * Switches the TV to the channel in the clicked view's tag: a Channel, or a channel code.
 */
class ActivityClickListener implements View.OnClickListener {
	final Activity activity;

	ActivityClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		Channel channel = tag instanceof Channel ? (Channel) tag
				: ChannelBusiness.getChannelByCode(String.valueOf(tag));
		if (channel == null) {
			ToastUtil.show("无此频道", activity);
			return;
		}
		// Called while currentChannelCode still holds the previous channel, before the new one
		// replaces it.
		AppConstants.beforeSwitchChannel(activity);
		AppConstants.currentChannelCode = channel.code;
		SendRemoteBusiness.sendNum(channel, activity, BluetoothHelper.getInstance(activity), 1);
	}
}
