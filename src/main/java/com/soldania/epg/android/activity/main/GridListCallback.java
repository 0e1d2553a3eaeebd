package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格布局回调
 */
class GridListCallback implements ResultCallback<List<Program>> {
	final GridActivity activity;

	GridListCallback(GridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<Program> remindSubscribes) {
		// A null result leaves the list unchanged; an empty one sets an adapter with no rows.
		if (remindSubscribes != null) {
			activity.programs = new ArrayList<Program>();
			activity.programs.addAll(remindSubscribes);
			List<List<Program>> data = new ArrayList<List<Program>>();
			List<Program> remindSubscribes2 = new ArrayList<Program>();
			if (remindSubscribes != null && remindSubscribes.size() > 0) {
				// Pairs programs into rows of two: 5 programs give [0,1], [2,3], [4]. The last row
				// is added when i reaches the size.
				int i = 0;
				for (Program rs : remindSubscribes) {
					if ((i % 2) == 0 && i != 0) {
						data.add(remindSubscribes2);
						remindSubscribes2 = new ArrayList<Program>();
					}
					remindSubscribes2.add(rs);
					i++;
					if (remindSubscribes.size() == i) {
						data.add(remindSubscribes2);
					}
				}
			}
			activity.listView.setAdapter(new GridAdapter(activity, activity, data));
		}
	}
	
}
