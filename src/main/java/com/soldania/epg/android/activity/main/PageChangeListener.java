/*
 * Forwards pager scroll-state changes to MainActivity.onSlidingChanged, passing true only when the
 * state value equals the page count; page selection and scroll offsets are ignored.
 */
package com.soldania.epg.android.activity.main;

import android.support.v4.view.ViewPager;

import java.util.List;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ChannelFragment owner;
	private final List views;

	PageChangeListener(ChannelFragment channelFragment, List views) {
		this.owner = channelFragment;
		this.views = views;
	}

	@Override
	public void onPageSelected(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		/* 指定滑动的极限 */
		if (arg0 == views.size()) {
			owner.activity.onSlidingChanged(true);
		} else {
			owner.activity.onSlidingChanged(false);
		}
	}
}
