/*
 * Shows the user's followed programs as an expandable list grouped by integer key. When the map is
 * null or empty, it shows the empty view with a no-love image instead. Keys are sorted ascending
 * to fix the group order, every group is expanded, group taps are consumed, and an empty view is
 * attached to the list.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.ImageView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.MyProjectAdapter;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.ProgramTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

class ProjectListCallback implements
		ResultCallback<HashMap<Integer, ArrayList<ProgramTrack>>> {

	final MainUser activity;

	ProjectListCallback(MainUser activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(HashMap<Integer, ArrayList<ProgramTrack>> result) {
		// The loading container is hidden in both branches.
		activity.programContainer.setVisibility(View.GONE);
		if (result == null || result.size() == 0) {
			activity.programEmptyView.setVisibility(View.VISIBLE);
			ImageView imageView = (ImageView) activity.programEmptyView
					.getChildAt(0);
			imageView.setImageResource(R.drawable.no_love);
			activity.programList.setVisibility(View.GONE);
		} else {
			// With no program list view, nothing is bound and the empty view keeps its current
			// visibility.
			if (activity.programList != null) {
				activity.programEmptyView.setVisibility(View.GONE);
				activity.programList.setVisibility(View.VISIBLE);
				ArrayList<Integer> list = new ArrayList<Integer>(result
						.keySet());
				// For example, keys {3, 1, 2} give groups in the order 1, 2, 3.
				Collections.sort(list);
				MyProjectAdapter adapter = new MyProjectAdapter(
						result,
						activity,
						activity.programList,
						list,
						activity.getApp().getImageLoader(1), activity
								.getApp().getImageLoader(0));
				activity.programList.setAdapter(adapter);
				activity.programList
						.setOnGroupClickListener(new ProjectGroupClickListener(this));
				for (int i = 0; i < result.size(); i++)
					activity.programList.expandGroup(i);
				// 没有数据情况下
				View emptyView = activity.getLayoutInflater().inflate(
						R.layout.view_list_empty, activity.programList, false);
				activity.programList.attachEmptyView(emptyView);
			}
		}
	}

}
