/*
 * Handles the reply to the remove-track request that LoveToggleCallback starts. A "true" reply
 * switches the poster back to the light love image; any other non-empty reply is shown as a toast.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

class DelTrackCallback implements ResultCallback<Object> {

	final LoveToggleCallback parent;

	DelTrackCallback(LoveToggleCallback loveToggleCallback) {
		parent = loveToggleCallback;
	}

	@Override
	public void onResult(Object resultData) {
		if (!StringUtil.isEmpty(resultData)) {
			if ("true".equals(resultData)) {
				parent.activity.posterView
						.setImageResource(R.drawable.online_poster_love_light);
				ToastUtil.showToast("删除追剧成功");
			} else {
				ToastUtil.showToast(resultData.toString());
			}
		}
	}

}
