package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Program;

class ProgramDetailCallback implements ResultCallback<Program> {
	final NewProgramDetailActivity activity;

	ProgramDetailCallback(NewProgramDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * A null result only shows a toast. Otherwise the track state is read before binding;
	 * trackId holds the existing track key, empty when none.
	 */
	@Override
	public void onResult(Program result) {
		// 判断是否加载出数据
		if (result == null) {
			ToastUtil.show("没有获得数据", activity);
		} else {
			// 判断是否进行过追剧
			activity.trackId = LoveBusiness.isChecked(
					activity.program.wiki.id, activity.userId,
					activity.program.channel.code);

			activity.trackId.equals("");
			activity.bindProgram(result);
		}

	}

}
