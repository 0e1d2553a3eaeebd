/*
 * Forwards every scroll position change of the list to the activity's programList. Scroll state
 * changes go nowhere.
 */
package com.soldania.epg.android.activity.main;

import android.widget.AbsListView;

/**
 * Keeps the pinned day header of the wiki's week list in place while it scrolls.
 */
class ProgramScrollListener implements AbsListView.OnScrollListener {
	final ProgramDirecActivity activity;

	ProgramScrollListener(ProgramDirecActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty, so state changes have no effect.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.programList.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
