/*
 * Closes MainTabController's settings popup, then opens the screen for the tapped row. The rows
 * match the order built by buildSettingsMenuItems, and an unmatched position only closes the
 * popup.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.activity.MainSettingsActivity;

/**
 * Settings popup rows: position 0 opens the user's page (reservations and the rest), position 1
 * opens settings.
 */
class SettingsPopupItemListener implements AdapterView.OnItemClickListener {
	final MainTabController owner;
	
	SettingsPopupItemListener(MainTabController controller) {
		owner = controller;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.settingsPopup.dismiss();
		switch (position) {
		case 0:
			// The user page is brought to the front if it is already running, while the settings
			// intent carries no flags.
			owner.activity.startActivity(new Intent(owner.activity, MainUser.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			break;
		case 1:
			Intent intent = new Intent(owner.activity, MainSettingsActivity.class);
			owner.activity.startActivity(intent);
			break;
		}
	}
}
