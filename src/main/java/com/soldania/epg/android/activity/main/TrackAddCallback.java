/*
 * Reports the result of adding a track. The string "true" shows a success toast and marks the
 * program as followed; any other string is shown as the message.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;

class TrackAddCallback implements ResultCallback<String> {
	final TrackToggleCallback owner;

	TrackAddCallback(TrackToggleCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String result) {
		// 追剧成功
		if ("true".equals(result)) {
			ToastUtil.show("追剧成功", owner.activity);
			owner.activity.loveChecked = true;
		} else {
			ToastUtil.show(result, owner.activity);
		}
	}
}
