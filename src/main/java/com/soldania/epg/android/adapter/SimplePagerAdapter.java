/*
 * Pager adapter over a view list that adds page titles.
 */
package com.soldania.epg.android.adapter;

import android.view.View;

import java.util.List;

/**
 * Ready-made page views with a title for each, for a tab indicator.
 */
public class SimplePagerAdapter extends ViewsPagerAdapter {
	private final String[] titles;

	public SimplePagerAdapter(List<View> views, String[] titles) {
		super(views);
		this.titles = titles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles wrap with the modulo: with 3 titles, position 4 gives titles[1]. An empty array
		// makes the modulo throw.
		return titles[position % titles.length];
	}
}
