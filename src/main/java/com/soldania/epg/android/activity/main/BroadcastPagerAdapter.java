/*
 * Feeds a ViewPager with one ProgramDetailFragment for each program in the given list, so the page
 * count is the list size.
 */
package com.soldania.epg.android.activity.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.soldania.epg.android.entity.Program;

import java.util.List;

class BroadcastPagerAdapter  extends FragmentPagerAdapter {

	private List<Program> programs;
	final BroadcastActivity activity;

	public BroadcastPagerAdapter(BroadcastActivity activity,FragmentManager fm, List programs) {
		super(fm);
		this.activity=activity;
		this.programs=programs;
	}

	@Override
	public Fragment getItem(int arg0) {

		// A new fragment is built for the position. FragmentPagerAdapter calls this only when it
		// holds no fragment for that page yet.
		return ProgramDetailFragment.newInstance(programs.get(arg0));
	}

	@Override
	public int getCount() {
		return programs.size();
	}

}
