/*
 * Sets ChannelNumberDialog.scrolling when any of its wheels starts scrolling. It clears the flag
 * and logs the wheel's final item index when scrolling ends, and WheelChangeListener reads that
 * flag.
 */
package com.soldania.epg.android.dialog;

import android.util.Log;

import com.soldania.epg.android.widget.OnWheelScrollListener;
import com.soldania.epg.android.widget.WheelView;

class WheelScrollListener implements OnWheelScrollListener {
	final ChannelNumberDialog dialog;
	WheelScrollListener(ChannelNumberDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		dialog.scrolling = true;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		dialog.scrolling = false;
		Log.i("onScrollingFinished", wheel.getCurrentItem() + "");
	}
}
