/*
 * Stores the track id from the love check in ProgramInfoActivity, and shows the filled love poster
 * when the id is non-empty.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ResultCallback;

class LoveCheckCallback implements ResultCallback<String> {

	final ProgramLoadCallback parent;

	LoveCheckCallback(ProgramLoadCallback programLoadCallback) {
		parent = programLoadCallback;
	}

	@Override
	public void onResult(String resultData) {
		parent.activity.trackId = resultData;
		// An empty string means the program is not tracked, and the poster is left unchanged.
		if (!parent.activity.trackId.equals("")) {
			parent.activity.posterView
					.setImageResource(R.drawable.online_poster_love);
		}
	}
}
