/*
 * Keeps the host activity's title and sliding state in step with the channel-group page shown in
 * MainChannelFragment's pager.
 */
package com.soldania.epg.android.activity.main;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.soldania.epg.android.ChannelGroups;

class ChannelFragmentPageListener implements
OnPageChangeListener {
	final MainChannelFragment fragment;
	
	ChannelFragmentPageListener (MainChannelFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// ChannelGroups.names is indexed by page position, so its order must match
		// MainChannelFragment.channelTypes.
		fragment.mainActivity.setTitle(ChannelGroups.names[position]);
		// Passes true only on the last page, which is position 4 with the five channel types.
		fragment.mainActivity.onSlidingChanged(position==MainChannelFragment.channelTypes.length -1);
	}
}
