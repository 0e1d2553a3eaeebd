/*
 * Receives a program list, keeps a copy in GridActivity.programs, groups it two per row and sets a
 * new GridAdapter on the activity's list view; a null list changes nothing.
 */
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
	public void onResult(List<Program> programs) {
		if (programs != null) {
			activity.programs = new ArrayList<Program>();
			activity.programs.addAll(programs);
			List<List<Program>> data = new ArrayList<List<Program>>();
			List<Program> row = new ArrayList<Program>();
			if (programs != null && programs.size() > 0) {
				int i = 0;
				for (Program program : programs) {
					// A new row starts before every even index after zero, and the last program
					// closes the final row, so five programs give rows of 2, 2 and 1.
					if ((i % 2) == 0 && i != 0) {
						data.add(row);
						row = new ArrayList<Program>();
					}
					row.add(program);
					i++;
					if (programs.size() == i) {
						data.add(row);
					}
				}
			}
			activity.listView.setAdapter(new GridAdapter(activity, activity, data));
		}
	}
	
}
