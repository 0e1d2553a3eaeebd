/*
 * Replaces the models shown on step three. A non-empty result becomes a new RemoteModelAdapter on
 * the step, and the list view's existing child views are removed before binding.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.adapter.RemoteModelAdapter;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;

import java.util.List;

class RemoteStep3ModelsCallback implements ResultCallback<List<?>>{
	final RemoteEnviromentSettingStep3 step;
	RemoteStep3ModelsCallback(RemoteEnviromentSettingStep3 s){
		step = s;
	}
	public void onResult(List<?> list) {
		if(list==null||list.size()==0){
			ToastUtil.show("没有获得数据", step);
			return;
		}
		step.adapter = new RemoteModelAdapter(step,(List<RemoteModel>) list);
		// This is reached only with a non-empty list, so an empty result keeps the old rows on
		// screen.
		step.listView.removeAllViews();
		step.listView.bindAdapter(step.adapter);
	
	}
	
}
