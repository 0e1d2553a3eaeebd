/*
 * Fills the first tag page's program list with recommended programs and opens a program's details
 * when a row is tapped.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.RecommendAdapter;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Program;

import java.util.ArrayList;

class TagProgramListCallback implements ResultCallback<ArrayList<Program>> {

	final MainTagPagerActivity activity;

	TagProgramListCallback(MainTagPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ArrayList<Program> result) {
		// 隐藏等待进度条
		activity.pageViews.get(0)
				.findViewById(R.id.program_list_progress_view)
				.setVisibility(View.GONE);

		// The progress view on page 0 is hidden before this check, so a null or empty result ends
		// with just a toast.
		if (result != null && result.size() != 0) {
			RecommendAdapter adapter = new RecommendAdapter(result, activity,
					activity.getApp().getImageLoader(2),
					activity.getApp().getImageLoader(0));
			// This callback always binds page 0, whatever tab is current.
			ListView listView = (ListView) activity.pageViews
					.get(0).findViewById(R.id.program_list);
			listView.setAdapter(adapter);
			// The click listener reaches the activity through this callback.
			listView.setOnItemClickListener(new ProgramItemClickListener(this));
		} else {
			ToastUtil.show("没有获得数据", activity);
		}
	}

}
