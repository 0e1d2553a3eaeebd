/*
 * Supplies the three pad fragments to the remote pager in order: navigation, numbers, media. Every
 * page title is empty.
 */
package com.soldania.epg.android.activity.remote;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class RemotePagerAdapter extends FragmentPagerAdapter {

	final RemoteFragmentActivity activity;



	/**
	 * The fragments are created once with the adapter, and getItem returns the same instance for a
	 * position. Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
	 */
	private Fragment[] fragments = { new NavPadFragment(),
			new NumberPadFragment(), new MediaPadFragment() };

	public RemotePagerAdapter(RemoteFragmentActivity remoteFragmentActivity, FragmentManager fm) {
		super(fm);
		activity = remoteFragmentActivity;
	}

	@Override
	public Fragment getItem(int pos) {
		return fragments[pos];
	}

	@Override
	public int getCount() {
		// The count follows the array length, so adding a fragment to the array adds a page.
		return fragments.length;
	}

	@Override
	public CharSequence getPageTitle(int pos) {
		return "";
	}

}
