/*
 * A page-change listener that writes scroll-state changes and scroll positions to the debug log
 * under tag "k". It ignores page selection.
 */
package com.soldania.epg.android.activity.remote;

import android.support.v4.view.ViewPager;
import android.util.Log;

class PageChangeLogger implements ViewPager.OnPageChangeListener {

	final NewRemoteBtnActivity activity;

	PageChangeLogger(NewRemoteBtnActivity newRemoteBtnActivity) {
		activity = newRemoteBtnActivity;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		// The parameter named position receives the scroll state (idle, dragging or settling), not
		// a page index.
		Log.d("k", "onPageScrollStateChanged - " + position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Called repeatedly while a swipe is in progress, so it logs many lines per swipe.
		Log.d("k", "onPageScrolled - " + position);
	}

	@Override
	public void onPageSelected(int position) {

	}

}
