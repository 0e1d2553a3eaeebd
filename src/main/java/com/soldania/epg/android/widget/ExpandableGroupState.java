/*
 * The list asks getQQHeaderState for the state, then configureQQHeader fills the header view with
 * an alpha; the implementer keeps one click status per group.
 */
package com.soldania.epg.android.widget;

import android.view.View;

/**
 * Pinned group header state supplied by the adapter of a TitleExpandableList: 0 hides the header,
 * 1 shows it, 2 pushes it up by the next group.
 */
public interface ExpandableGroupState {

	int TAG_STATE_ENTER = 1;

	int getQQHeaderState(int groupPosition, int childPosition);

	void configureQQHeader(View header, int groupPosition, int childPosition, int alpha);

	void setGroupClickStatus(int groupPosition, int status);

	int getGroupClickStatus(int groupPosition);
}
