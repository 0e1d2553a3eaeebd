/*
 * Reacts to tab changes in the tag pager. It records the selected tab and title and loads that
 * tab's data only while its list has no adapter. It also keeps a dragging flag like the channel
 * pager's.
 */
package com.soldania.epg.android.activity.main;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.soldania.epg.android.R;
import com.soldania.epg.android.widget.TitleExpandableList;

class TagPageChangeListener implements OnPageChangeListener {
	final MainTagPagerActivity activity;

	TagPageChangeListener(MainTagPagerActivity activity) {
		this.activity = activity;
		pageDragging = 0;
	}

	/**
	 * Holds 0 when idle or settling and 1 once a drag has started.
	 */
	int pageDragging;

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING && pageDragging == 0)
			pageDragging = 1;

		if (state == ViewPager.SCROLL_STATE_SETTLING)
			pageDragging = 0;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentTab = position;
		activity.currentTitle = activity.tabTitles[position];

		// 列表还没有适配器时才进行加载
		TitleExpandableList expendView = (TitleExpandableList) activity.pageViews
				.get(activity.currentTab).findViewById(R.id.listTag);
		// A page without a listTag view, or one that already has an adapter, is not reloaded, so a
		// tab loads at most until its adapter is set.
		if (expendView != null && expendView.getAdapter() == null)
			activity.loadTabData(activity.currentTitle);
	}

}
