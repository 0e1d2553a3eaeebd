package com.soldania.epg.android.activity;

import com.soldania.epg.android.adapter.ListView_BrandChoose_Adapter;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.List;

/**
 * Takes the loaded brand list, wraps it in a ListView_BrandChoose_Adapter stored on the activity,
 * and sets that adapter on the activity's list view.
 */
class BrandListCallback implements ResultCallback<List<?>> {
	final DeviceBrandActivity activity;
	BrandListCallback(DeviceBrandActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onResult(List<?> result) {
		// A null or empty result returns early, so any adapter already on the list stays in place.
		if (result == null || result.size() == 0)
			return;
			activity.adapter = new ListView_BrandChoose_Adapter(
					activity, result);
			activity.listView.setAdapter(activity.adapter);
	}
}
