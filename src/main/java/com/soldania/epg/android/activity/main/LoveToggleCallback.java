/*
 * Toggles tracking for the activity's program. It receives the current track id, then calls
 * LoveBusiness by reflection through the activity's executeMethod: it adds a track when the id is
 * empty and removes it otherwise. The reply goes to AddTrackCallback or DelTrackCallback.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.logging.Logger;

import java.lang.reflect.Method;

class LoveToggleCallback implements ResultCallback<String> {

	final ProgramInfoActivity activity;
	private final String userId;

	LoveToggleCallback(ProgramInfoActivity programInfoActivity, String userId) {
		activity = programInfoActivity;
		this.userId = userId;
	}

	@Override
	public void onResult(String resultData) {
		activity.trackId = resultData;

		// A null id does not equal the empty string, so it takes the remove branch. Exceptions
		// from getting or calling either method are logged, and nothing else happens.
		if ("".equals(activity.trackId)) {
			try {
				
				Method	addTrackMethod = LoveBusiness.getAddTrackMethod();
				
				activity.executeMethod(addTrackMethod, LoveBusiness.class,
						new AddTrackCallback(this),
						activity.program.wiki.id, userId,
						activity.program.channel.code, activity.program.start_time,
						activity.program.end_time, activity.program.name);

			} catch (Exception e) {
				Logger.printStackTrace(e);
			}
		} else {
			try {
				Method delTrachMethod = LoveBusiness.getDelTrachMethod();
				activity.executeMethod(delTrachMethod, LoveBusiness.class,
						new DelTrackCallback(this), userId, activity.trackId);

			} catch (Exception e) {
				Logger.printStackTrace(e);
			}
		}
	}
}
