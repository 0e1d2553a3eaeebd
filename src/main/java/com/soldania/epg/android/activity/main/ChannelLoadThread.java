/*
 * Runs the activity's loadChannelData on its own thread, reaching the activity through the owning
 * callback.
 */
package com.soldania.epg.android.activity.main;

class ChannelLoadThread extends Thread {
	final ChannelListCallback owner;

	ChannelLoadThread(ChannelListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.loadChannelData();
	}
}
