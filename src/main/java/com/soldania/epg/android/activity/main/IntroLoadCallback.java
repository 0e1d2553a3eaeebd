/*
 * Receives the loaded program for ProgramIntroActivity and swaps the loading holder for the detail
 * container. It then fills in the intro, or closes the activity with a no-data toast when nothing
 * came back.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Program;

class IntroLoadCallback implements ResultCallback<Program> {

	final ProgramIntroActivity activity;

	IntroLoadCallback(ProgramIntroActivity programIntroActivity) {
		activity = programIntroActivity;
	}

	@Override
	public void onResult(Program resultData) {
		activity.findViewById(R.id.list_holder).setVisibility(
				View.GONE);
		activity.findViewById(R.id.program_detail_container).setVisibility(
				View.VISIBLE);

		// The views are switched first, so they change even when the activity then finishes.
		if (resultData == null) {
			activity.finish();
			ToastUtil.showToast("没有获得数据");
		} else {
			ProgramIntroActivity.showIntroData(activity, resultData);
		}

	}

}
