/*
 * Click handler for a channel row's remote icon. It hides the soft keyboard, then sends the
 * channel through SendRemoteBusiness using the shared BluetoothHelper instance.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.entity.Channel;

class RemoteSendClickListener implements View.OnClickListener {
	private final Channel channel;
	final ChannelAdapter adapter;

	RemoteSendClickListener(ChannelAdapter channelAdapter, Channel c) {
		adapter=channelAdapter;
		channel=c;
	}

	@Override
	public void onClick(View v) {
		// The adapter's fragment supplies the activity for both calls.
		AppConstants.hideKeyboard(adapter.fragment.getActivity());
		//向遥控器发送频道信息
		SendRemoteBusiness.sendNum(channel, adapter.fragment.getActivity(), BluetoothHelper.getInstance(),
				1);
	}
}
