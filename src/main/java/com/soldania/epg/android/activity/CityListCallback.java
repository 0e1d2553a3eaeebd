/*
 * Fills CityChooseActivity's list from the loaded cities through a ListView_CityChoose_Adapter
 * that also receives the activity's edit mode.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.adapter.ListView_CityChoose_Adapter;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.List;

class CityListCallback implements ResultCallback<List<?>> {
	final CityChooseActivity activity;
	CityListCallback(CityChooseActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onResult(List<?> result) {
		// A null or empty result leaves the list and the current adapter unchanged.
		if (result == null || result.size() == 0)
			return;
			activity.adapter = new ListView_CityChoose_Adapter(
					activity, (List) result);
			// The edit mode is given to the adapter before the adapter is attached to the list
			// view.
			activity.adapter.setEdit(activity.editMode);
			activity.listView.setAdapter(activity.adapter);
	}
}
