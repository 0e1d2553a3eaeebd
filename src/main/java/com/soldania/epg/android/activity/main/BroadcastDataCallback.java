/*
 * Shows a loaded list of programs as the activity's pager pages, building a new
 * BroadcastPagerAdapter on the activity's support fragment manager for each result.
 */
package com.soldania.epg.android.activity.main;

import android.support.v4.app.FragmentManager;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.Program;

import java.util.List;

class BroadcastDataCallback implements ResultCallback<List<Program>> {
	final BroadcastActivity activity;

	BroadcastDataCallback(BroadcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<Program> result) {
		// A null result leaves the pager's current adapter in place.
		if (result != null) {
			FragmentManager fm = activity.getSupportFragmentManager();
			BroadcastPagerAdapter pagerAdapter = new BroadcastPagerAdapter(
					activity, fm, result);
			activity.viewPager.setAdapter(pagerAdapter);
		}
	}
}
