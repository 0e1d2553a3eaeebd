/*
 * Starts the automatic remote search on a long press. Once models are loaded, it marks the search
 * as running and unpaused, shows the remote layout, and starts a RemoteAutoSendTask thread when
 * validation passes.
 */
package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.ToastUtil;

class RemoteAutoLongClickListener implements View.OnLongClickListener {

	final RemoteAutoActivity activity;
	RemoteAutoLongClickListener(RemoteAutoActivity a){
		activity=a;
	}
	public boolean onLongClick(View v) {
		if (activity.remoteModels == null) {
			ToastUtil.show("请重新进入，确保数据加载完全", activity);
		} else {
			activity.isRunning = true;
			activity.pendingSetting = true;
			if (activity.remoteLayout.getVisibility() == View.INVISIBLE) {
				activity.remoteLayout.setVisibility(View.VISIBLE);
			}
			if (SendRemoteBusiness.validate(activity.bluetoothHelper,
					activity) && activity.selectedIndex <= -1) {
				new Thread(new RemoteAutoSendTask(this)).start();

			}
		}
		// Returning false leaves the long click unconsumed.
		return false;
	}

}
