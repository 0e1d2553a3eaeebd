/*
 * Shows the recommended programs in RecommendActivity's list once they load. The loading holder is
 * hidden in every case. A null or empty result gives a no-data toast; otherwise a RecommendAdapter
 * fills the list, using image loaders 2 and 0.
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

class RecommendCallback implements ResultCallback<ArrayList<Program>> {

	final RecommendActivity activity;

	RecommendCallback(RecommendActivity recommendActivity) {
		activity = recommendActivity;
	}

	@Override
	public void onResult(ArrayList<Program> resultData) {

		activity.findViewById(R.id.list_holder).setVisibility(View.GONE);

		if (resultData == null || resultData.size() == 0) {
			ToastUtil.showToast("没有获得数据");
		} else {
			RecommendAdapter adapter = new RecommendAdapter(resultData,
					activity,
					activity.getApp().getImageLoader(2),
					activity.getApp().getImageLoader(0));
			ListView l = (ListView) activity.findViewById(R.id.list);
			l.setAdapter(adapter);
			// The click listener gets the same list, which it hands to BroadcastActivity as the
			// channel list.
			l.setOnItemClickListener(new RecommendItemClickListener(this, resultData));
		}
	}

}
