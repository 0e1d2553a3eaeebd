/*
 * Receives a program's detail and fills page 1 of the ProgramInfoActivity pager through its static
 * showIntroPage. When no program came, it shows a toast instead.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Program;

/**
 * Fills the intro page, page 1, once its detail arrives.
 */
class IntroPageCallback implements ResultCallback<Program> {

	/**
	 * pageViews index 1 must be the intro page holding list_holder and program_detail_container.
	 */
	final ProgramInfoActivity activity;

	IntroPageCallback(ProgramInfoActivity programInfoActivity) {
		activity = programInfoActivity;
	}

	@Override
	public void onResult(Program program) {
		// The loading holder is hidden and the container shown before the null check. The page
		// leaves its loading state even on failure.
		activity.pageViews.get(1).findViewById(R.id.list_holder)
				.setVisibility(View.GONE);
		activity.pageViews.get(1).findViewById(R.id.program_detail_container)
				.setVisibility(View.VISIBLE);

		if (program == null) {
			// The detail container is already visible here, so it stays shown but unfilled.
			ToastUtil.showToast("没有获得数据", activity);
		} else {
			ProgramInfoActivity.showIntroPage(activity, program);
		}
	}
}
