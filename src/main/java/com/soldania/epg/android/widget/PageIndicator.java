/*
 * Contract for a ViewPager indicator that is itself the pager's page-change listener and passes
 * the pager's events on to one extra listener set separately.
 */
package com.soldania.epg.android.widget;

import android.support.v4.view.ViewPager;

/**
 * Shows which page of a ViewPager is current. It takes the pager's page-change listener, so
 * other listeners go through setOnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

	void setViewPager(ViewPager view);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
