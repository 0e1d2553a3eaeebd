/*
 * Binds a loaded list of remote models to step three's list view through a new RemoteModelAdapter
 * stored on the step. A null or empty list only shows a toast and keeps the current adapter.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.adapter.RemoteModelAdapter;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;

import java.util.ArrayList;

class RemoteStep3ListCallback implements ResultCallback<ArrayList<RemoteModel>> {
	final RemoteEnviromentSettingStep3 step;

	RemoteStep3ListCallback(RemoteEnviromentSettingStep3 s) {
		step = s;
	}

	public void onResult(final ArrayList<RemoteModel> value) {
		if (value != null && value.size() != 0) {
			step.adapter = new RemoteModelAdapter(step, value);
			step.listView.bindAdapter(step.adapter);
		} else {
			ToastUtil.show("没有获得数据", step);
		}
	}
}
