/*
 * Tracks in pageDragging whether the channel pager is being dragged by hand.
 */
package com.soldania.epg.android.activity.main;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class ChannelPageScrollListener implements OnPageChangeListener {
	final MainChannelPagerActivity activity;

	ChannelPageScrollListener(MainChannelPagerActivity activity) {
		this.activity = activity;
		pageDragging = 0;
	}

	/**
	 * Holds 0 when idle or settling and 1 once a drag has started; only these two values are ever
	 * set.
	 */
	int pageDragging;

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING && pageDragging == 0)
			pageDragging = 1;

		// Settling resets the flag, so the next drag sets it again.
		if (state == ViewPager.SCROLL_STATE_SETTLING)
			pageDragging = 0;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
	}
}
