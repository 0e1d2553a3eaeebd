/*
 * Handles the loaded program for ProgramInfoActivity. It always hides the comment layout first. On
 * success it starts the love check and shows the program header; on null it only shows a no-data
 * toast.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Program;

class ProgramLoadCallback implements ResultCallback<Program> {

	final ProgramInfoActivity activity;

	ProgramLoadCallback(ProgramInfoActivity programInfoActivity) {
		activity = programInfoActivity;
	}

	@Override
	public void onResult(Program resultData) {
		activity.commentLayout.setVisibility(View.GONE);
		if (resultData == null) {
			ToastUtil.showToast("没有获得数据", activity);
		} else {
			//获取喜爱节目id
			LoveBusiness.isChecked(activity.program.wiki.id,
					activity.userId, activity.program.channel.code,
					new LoveCheckCallback(this));
			
			// The header gets resultData, while the love check above uses the program already
			// stored on the activity.
			ProgramInfoActivity.showProgramHeader(activity, resultData);
		}
	}
}
