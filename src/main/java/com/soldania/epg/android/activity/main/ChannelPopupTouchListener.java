/*
 * Closes MainTabController's channel popup on any touch that reaches its content view. Focus is
 * dropped first, and returning true consumes the touch.
 */
package com.soldania.epg.android.activity.main;

import android.view.MotionEvent;
import android.view.View;

class ChannelPopupTouchListener implements View.OnTouchListener {
	final MainTabController owner;
	
	ChannelPopupTouchListener(MainTabController controller) {
		owner = controller;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.channelPopup.setFocusable(false);
    	owner.channelPopup.dismiss();
		return true;
	}
}
