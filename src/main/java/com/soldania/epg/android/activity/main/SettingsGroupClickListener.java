/*
 * Returns true for every group tap, which consumes it, so ExpandableListView never expands or
 * collapses a group when it is tapped.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.ExpandableListView;

class SettingsGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final SettingsFragment owner;
	
	SettingsGroupClickListener(SettingsFragment fragment) {
		owner = fragment;
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}
}
