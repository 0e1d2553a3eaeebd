/*
 * Switches the TV to a tapped channel. It records the channel as current, moves the single checked
 * radio button to this row, and sends the channel over the activity's Bluetooth helper.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;

class ChannelTagClickListener implements View.OnClickListener {
	final MainUser activity;

	ChannelTagClickListener(MainUser activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppConstants.beforeSwitchChannel(activity);
		// The tapped view must carry its Channel as tag and be a RelativeLayout whose third child
		// is a RadioButton.
		Channel channel = (Channel) v.getTag();
		AppConstants.currentChannelCode = channel.code;
		RadioButton checkBox = (RadioButton) ((RelativeLayout) v)
				.getChildAt(2);
		// The app object keeps the last checked button, so unchecking it first leaves exactly this
		// row checked.
		if (activity.getApp().getRadioButton() != null)
			activity.getApp().getRadioButton().setChecked(false);
		checkBox.setChecked(true);
		activity.getApp().setRadioButton(checkBox);

		// 切换tv
		SendRemoteBusiness.sendNum(channel, activity, activity.bluetoothHelper,
				1);
	}
}
