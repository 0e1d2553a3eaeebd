/*
 * Receives the "current" and "next" program lists, copies both in that order into
 * GridActivity.programs, and builds rows of two for a new GridAdapter. Current and next programs
 * are paired separately, so a current list of odd length ends with a one-program row instead of
 * sharing that row with a next program. A null map changes nothing.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网格布局回调
 */
class GridMapCallback implements ResultCallback<Map<String, List<Program>>> {
	final GridActivity activity;
	
	GridMapCallback(GridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Map<String, List<Program>> result) {
			if (result != null) {
				activity.programs = new ArrayList<Program>();
				List<List<Program>> data = new ArrayList<List<Program>>();
				List<Program> currentData = new ArrayList<Program>();
				List<Program> currentList = result.get("current");
				List<Program> nextList =  result.get("next");
				if (currentList != null) {
					activity.programs.addAll(currentList);
				}
				if (nextList != null) {
					activity.programs.addAll(nextList);
				}
				int i = 0;
				if(currentList != null && currentList.size() > 0){
					for (Program p: currentList) {
						if((i % 2) == 0 && i != 0){
							data.add(currentData);
							currentData = new ArrayList<Program>();
						}
						currentData.add(p);
						i++;
						if(currentList.size() == i){
							// The last current program is flagged showNext only when next programs
							// follow, so the adapter shows the next marker on that row.
							if (nextList != null && nextList.size() > 0) {
								p.showNext = true;
							}
							data.add(currentData);
						}
					}
				}

				int j = 0;
				// Next programs start their own rows: three of them give rows of 2 and 1.
				if(nextList != null && nextList.size() > 0){
					List<Program> nextData = new ArrayList<Program>();
					for(Program p: nextList){
						if((j %2) == 0 && j != 0){
							data.add(nextData);
							nextData = new ArrayList<Program>();
						}
						nextData.add(p);
						j++;
						if(nextList.size() == j){
							data.add(nextData);
						}
					}
				}
				activity.listView.setAdapter(new GridAdapter(activity, activity, data));
			}
	  }
	
}
