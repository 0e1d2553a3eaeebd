/*
 * Closes MainTabController's settings popup on any touch that reaches its content view. Focus is
 * dropped first, and returning true consumes the touch.
 */
package com.soldania.epg.android.activity.main;

import android.view.MotionEvent;
import android.view.View;

class SettingsPopupTouchListener implements View.OnTouchListener {
	final MainTabController owner;

	SettingsPopupTouchListener(MainTabController controller) {
		owner = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.settingsPopup.setFocusable(false);
		owner.settingsPopup.dismiss();
		return true;
	}
}
