/*
 * Reacts to page changes in ProgramInfoActivity's pager. Selecting page 1 reloads the program
 * detail and page 2 loads the wiki data; page 0 needs nothing. A dragged field, starting at 0,
 * follows the scroll state.
 */
package com.soldania.epg.android.activity.main;

import android.support.v4.view.ViewPager;

class ProgramPageChangeListener implements ViewPager.OnPageChangeListener {

	final ProgramInfoActivity activity;
	int dragged;

	ProgramPageChangeListener(ProgramInfoActivity programInfoActivity) {
		activity = programInfoActivity;
		dragged = 0;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// The flag is raised when a drag starts and cleared when it settles.
		if (state == ViewPager.SCROLL_STATE_DRAGGING && dragged == 0) {
			dragged = 1;
		}

		if (state == ViewPager.SCROLL_STATE_SETTLING) {
			dragged = 0;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// 每次页面切换时，执行如下操作

		switch (position) {
		// Every selection triggers a load, so going back to page 1 or 2 loads its data again.
		case 0:
			break;

		case 1:
			activity.reloadProgramDetail();
			break;

		case 2:
			activity.loadWikiData();
			break;
		default:
			break;
		}
	}
}
