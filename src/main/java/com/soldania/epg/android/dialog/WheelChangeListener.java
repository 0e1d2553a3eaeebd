/*
 * Logs each new item index of a ChannelNumberDialog wheel under the tag "Change", but only while
 * the dialog's shared scrolling flag is false.
 */
package com.soldania.epg.android.dialog;

import android.util.Log;

import com.soldania.epg.android.widget.OnWheelChangedListener;
import com.soldania.epg.android.widget.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
	final ChannelNumberDialog dialog;
	WheelChangeListener(ChannelNumberDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!dialog.scrolling) {
			Log.i("Change", newValue + "");
		}
	}
}
