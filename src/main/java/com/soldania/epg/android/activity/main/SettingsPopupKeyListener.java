/*
 * Closes MainTabController's settings popup on Back or Menu and consumes that key. Other keys
 * return false and pass on. Keys reach this listener only while the popup is focusable, which
 * togglePopup sets before showing it.
 */
package com.soldania.epg.android.activity.main;

import android.view.KeyEvent;
import android.view.View;

class SettingsPopupKeyListener implements View.OnKeyListener {
	final MainTabController owner;

	SettingsPopupKeyListener(MainTabController controller) {
		owner = controller;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			owner.settingsPopup.dismiss();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			owner.settingsPopup.dismiss();
			return true;
		}
		return false;
	}
}
