/*
 * Reports the result of deleting a track. "true" shows a success toast; any other string is shown
 * as it came back.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;

class TrackDeleteCallback implements ResultCallback<String> {
	final TrackToggleCallback owner;

	TrackDeleteCallback(TrackToggleCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String result) {
		if ("true".equals(result)) {
			ToastUtil.show("删除追剧成功", owner.activity);
		} else {
			ToastUtil.show(result, owner.activity);
		}
	}
}
