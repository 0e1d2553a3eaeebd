/*
 * Loads the activity's channel data after a one-second delay, off the UI thread.
 */
package com.soldania.epg.android.activity.main;

class DelayedInitThread extends Thread {
	final MainChannelPagerActivity activity;

	DelayedInitThread(MainChannelPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// An interrupted sleep is ignored and loading goes ahead at once.
		try {
			sleep(1000);
		} catch (Exception e) {
		}
		activity.loadChannelData();
	}
}
