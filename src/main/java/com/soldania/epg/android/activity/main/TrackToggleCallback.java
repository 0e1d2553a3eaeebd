/*
 * Follows or unfollows a program depending on the existing track id it receives.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.callback.ResultCallback;

class TrackToggleCallback implements ResultCallback<String> {

	final NewProgramDetailActivity activity;

	TrackToggleCallback(NewProgramDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// The result is kept as the track id. An empty string means no track exists, so one is
		// added from the program's wiki id, channel code, times and name; otherwise that track is
		// deleted.
		activity.trackId = result;
		// 追剧或者取消追剧
		if ("".equals(activity.trackId)) {
			LoveBusiness.addTrack(activity, activity.program.wiki.id,
					activity.userId, activity.program.channel.code,
					activity.program.start_time, activity.program.end_time,
					activity.program.name, new TrackAddCallback(this));
		} else {
			LoveBusiness.delTrack(activity, activity.userId,
					activity.trackId, new TrackDeleteCallback(this));
		}
	}

}
