/*
 * Builds the broadcast screen's channel pager on the UI thread once an empty background step has
 * finished. doInBackground does no work, so onPostExecute first calls loadTabs to attach a
 * BroadcastPagerAdapter over the static channel list and select the current program's page. It
 * then calls finishLoad, which hands control to the base class's post-execute handling.
 */
package com.soldania.epg.android.activity.main;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.soldania.epg.android.task.AsyncTaskBase;

/**
 * 节目直播界面tab多频道异步加载
 *
 */
class BroadcastTabsTask extends AsyncTaskBase<Void, Void, Void> {
	
	final BroadcastActivity activity;

	BroadcastTabsTask(BroadcastActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		loadTabs();
		finishLoad(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * Does nothing when BroadcastActivity.channelList is null. If the current program is not in
	 * the list, indexOf returns -1, and ViewPager clamps that to the first page.
	 */
	protected Void loadTabs(Void... params) {
		if (BroadcastActivity.channelList != null) {
			FragmentManager fm = activity.getSupportFragmentManager();
			activity.viewPager.setAdapter(new BroadcastPagerAdapter(activity,
					fm, BroadcastActivity.channelList));
			activity.viewPager.setCurrentItem(BroadcastActivity.channelList.indexOf(BroadcastActivity.program));
		}
		return null;
	}

	/**
	 * Kept apart from onPostExecute so that the base class's post-execute handling runs only after
	 * the tabs are loaded.
	 */
	protected void finishLoad(Void result) {
		super.onPostExecute(result);
	}
}
