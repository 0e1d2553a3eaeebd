/*
 * Fills page 2 of ProgramInfoActivity's pager with a week of broadcasts grouped by day keys 1 to
 * 7. Empty days are dropped. The remaining days become groups of an expandable list in key order,
 * and each shown group starts expanded.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.OneWeekWatchAdapter;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class WeekWatchCallback implements
		ResultCallback<HashMap<Integer, ArrayList<Program>>> {

	final ProgramInfoActivity activity;

	WeekWatchCallback(ProgramInfoActivity programInfoActivity) {
		activity = programInfoActivity;
	}

	@Override
	public void onResult(HashMap<Integer, ArrayList<Program>> resultData) {
		activity.pageViews.get(2).findViewById(R.id.list_holder)
				.setVisibility(View.GONE);

		if (resultData == null || resultData.size() == 0) {
			ToastUtil.showToast("没有获得数据", activity);
		} else {
			List<Integer> notEmptyGroups = new ArrayList<Integer>();

			List<Integer> emptyGroups = new ArrayList<Integer>();
			// Each key from 1 to 7 must map to a list, since size is called on every one.
			for (int i = 1; i < 8; i++) {
				int n = resultData.get(i).size();
				if (n == 0) {
					emptyGroups.add(i);
				} else {
					notEmptyGroups.add(i);
				}
			}
			for (int i = 0; i < emptyGroups.size(); i++) {
				resultData.remove(emptyGroups.get(i));
			}

			List<List<Program>> showGroups = new ArrayList<List<Program>>();
			for (int i : notEmptyGroups) {
				showGroups.add(resultData.get(i));
			}

			TitleExpandableList list = (TitleExpandableList) activity.pageViews
					.get(2).findViewById(R.id.fragment_list);
			list.setAdapter(new OneWeekWatchAdapter(showGroups, activity, list));

			// When the map keys are only 1 to 7, the removal leaves one entry per shown group, so
			// groups 0 to size - 1 expand. For example, with days 3 and 5 empty, days 1, 2, 4, 6
			// and 7 show and groups 0 to 4 expand.
			for (int i = 0; i < resultData.size(); i++) {
				list.expandGroup(i);
			}
		}
	}
}
