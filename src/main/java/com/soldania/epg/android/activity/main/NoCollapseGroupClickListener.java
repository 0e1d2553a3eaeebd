/*
 * Returns true for every group click, telling ExpandableListView the click was handled, so groups
 * never collapse on tap.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.ExpandableListView;

class NoCollapseGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final TagTitleListCallback owner;

	NoCollapseGroupClickListener(TagTitleListCallback owner) {
		this.owner = owner;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}
}
