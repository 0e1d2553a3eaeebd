/*
 * Consumes every group click on the followed-program list so its groups stay expanded.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.ExpandableListView;

class ProjectGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final ProjectListCallback owner;

	ProjectGroupClickListener(ProjectListCallback owner) {
		this.owner = owner;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning true skips ExpandableListView's default expand or collapse toggle.
		return true;
	}
}
