/*
 * Stores the loaded remote models on the activity and, when the list is non-null, also on
 * EpgApplication. A null result shows a reload toast.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;

import java.util.ArrayList;

class RemoteAutoDataCallback implements ResultCallback<ArrayList<RemoteModel>> {
	final RemoteAutoActivity activity;
	RemoteAutoDataCallback(RemoteAutoActivity a) {
		activity=a;
	}
	public void onResult(final ArrayList<RemoteModel> value) {
		// This runs before the null check, so a null result also clears any earlier list on the
		// activity. An empty list is still stored in both places.
		activity.remoteModels = value;
		if (activity.remoteModels == null) {
			ToastUtil.show("请重新进入，确保数据加载完全", activity);
			return;
		} else {
			((EpgApplication) activity.getApplicationContext())
					.setRemoteModels(value);
		}
	}

}
