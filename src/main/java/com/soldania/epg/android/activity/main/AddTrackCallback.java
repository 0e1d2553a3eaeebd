/*
 * Handles the reply to the add-track request that LoveToggleCallback starts. A "true" reply marks
 * the program as tracked in the owning ProgramInfoActivity. Any other reply is shown as a toast.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

class AddTrackCallback implements ResultCallback<Object> {

	final LoveToggleCallback parent;

	AddTrackCallback(LoveToggleCallback loveToggleCallback) {
		parent = loveToggleCallback;
	}

	@Override
	public void onResult(Object resultData) {
		// A reply that StringUtil reports as empty is ignored: no toast is shown and nothing
		// changes.
		if (!StringUtil.isEmpty(resultData)) {
			if ("true".equals(resultData.toString())
					|| StringUtil.isEmpty(resultData)) {
				parent.activity.posterView
						.setImageResource(R.drawable.online_poster_love);
				ToastUtil.showToast("追剧成功");
				parent.activity.isLoaded = true;
			} else {
				ToastUtil.showToast(resultData.toString());
			}
		}
	}
}
