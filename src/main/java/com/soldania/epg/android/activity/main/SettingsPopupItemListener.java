package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.activity.MainSettingsActivity;

/**
 * Settings popup rows: only position 1 opens settings. Position 0 just closes the popup.
 */
class SettingsPopupItemListener implements AdapterView.OnItemClickListener {
	final MainTabController owner;
	
	SettingsPopupItemListener(MainTabController controller) {
		owner = controller;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.settingsPopup.dismiss();
		switch (position) {
		case 1:
			Intent intent;
			intent = new Intent(owner.activity, MainSettingsActivity.class);
			owner.activity.startActivity(intent);
			break;
		}
	}
}
