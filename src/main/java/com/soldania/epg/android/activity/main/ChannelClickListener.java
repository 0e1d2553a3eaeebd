/*
 * Handles a tap on one channel row in the channel list. It runs the pre-switch hook and records
 * the tapped channel's code as current. It then moves the single checked radio button from the
 * previously remembered one to this row's, and sends the channel number through the activity's
 * bluetooth helper.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;

/**
 * 选台列表一个频道单击事件
 *
 */
class ChannelClickListener implements View.OnClickListener {
	final MainChannelPagerActivity activity;
	ChannelClickListener(MainChannelPagerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppConstants.beforeSwitchChannel(activity);
		// The row view carries its Channel as its tag.
		Channel c = (Channel) v.getTag();
		AppConstants.currentChannelCode = c.code;
		RelativeLayout childRoot = (RelativeLayout) v;
		// Assumes the row is a RelativeLayout whose second child is its RadioButton.
		RadioButton radioButton = (RadioButton) childRoot.getChildAt(1);
		// The app object remembers the last checked button, so only one row stays checked across
		// all lists.
		if (activity.getApp().getRadioButton() != null) {
			activity.getApp().getRadioButton().setChecked(false);
		}
		radioButton.setChecked(true);
		activity.getApp().setRadioButton(radioButton);
		SendRemoteBusiness.sendNum(c,activity, activity.bluetoothHelper,1);
	}

}
