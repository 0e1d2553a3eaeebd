/*
 * Supplies a ViewPager with one ChannelListFragment per title, all created up front in the
 * constructor and indexed by position.
 */
package com.soldania.epg.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.soldania.epg.android.activity.main.ChannelListFragment;

public class FragmentAdapter extends FragmentPagerAdapter {

	private String[] titles;
	ChannelListFragment[] fragments;

	public FragmentAdapter(FragmentManager fm, String[] titles) {
		super(fm);
		this.titles = titles;
		// The fragment array length follows titles, so getItem and getCount agree for every
		// position.
		this.fragments = new ChannelListFragment[titles.length];
		for (int i = 0; i < titles.length; i++) {
			fragments[i] = ChannelListFragment.newInstance(titles[i]);
		}
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Pages get no title text, whatever the titles array holds.
		return "";
	}
}
