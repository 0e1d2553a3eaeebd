/*
 * Receives the province list and wraps it in a ProvinceChooseAdapter that takes the activity's
 * edit mode, then attaches it to the list view. A null or empty list only shows a toast.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.adapter.ProvinceChooseAdapter;
import com.soldania.epg.android.entity.Province;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;

import java.util.List;

class ProvinceListCallback implements ResultCallback<List<?>> {
	final ProvinceChooseActivity activity;
	ProvinceListCallback(ProvinceChooseActivity a) {
		activity=a;
	}
	/**
	 * 设置省级菜单
	 */
	public void onResult(List<?> list) {
		if (list == null || list.size() == 0) {
			ToastUtil.show("没有获得数据", activity);
			return;
		}
		activity.adapter = new ProvinceChooseAdapter(activity, (List<Province>) list);
		activity.adapter.setEdit(activity.editMode);
		activity.listView.setAdapter(activity.adapter);
	}
}
