/*
 * Builds the one-week program list from programs keyed by weekday 1 to 7, keeping only the days
 * that have programs.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.adapter.OneWeekWatchAdapter;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Program;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class OneWeekDataCallback implements
		ResultCallback<HashMap<Integer, ArrayList<Program>>> {
	final ProgramDirecActivity activity;

	OneWeekDataCallback(ProgramDirecActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(HashMap<Integer, ArrayList<Program>> result) {
		// The empty layout is hidden first; a null or empty map then only shows a toast.
		activity.emptyLayout.setVisibility(View.GONE);
		if (result == null || result.size() == 0) {
			ToastUtil.show("没有获得数据", activity);
		} else {
			// 获得有数据和没数据分组
			List<Integer> emptyDays = new ArrayList<Integer>();
			List<Integer> days = new ArrayList<Integer>();
			// Reads keys 1 through 7. For example, if days 2 and 5 are empty, days holds 1, 3, 4,
			// 6, 7.
			for (int i = 1; i < 8; i++) {
				if (result.get(i).size() == 0)
					emptyDays.add(i);
				else
					days.add(i);
			}
			// 移除没有周几没数据的
			for (int i = 0; i < emptyDays.size(); i++)
				result.remove(emptyDays.get(i));

			// 查询有数据的天数
			List<List<Program>> list = new ArrayList<List<Program>>();
			// Groups follow the ascending order of days, so that example gives five groups
			// starting with day 1.
			for (Integer day : days) {
				list.add(result.get(day));
			}
			activity.watchAdapter = new OneWeekWatchAdapter(list, activity,
					activity.programList);
			activity.programList.setAdapter(activity.watchAdapter);
			// The scroll listener is attached only once data exists.
			activity.programList.setOnScrollListener(activity.scrollListener);
		}

	}

}
