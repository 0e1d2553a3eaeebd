/*
 * Loads a user page's data each time it is selected: page 1 the channel list, page 2 the remind
 * list, page 3 the comments. Page 0 and any other page load nothing.
 */
package com.soldania.epg.android.activity.main;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class UserPageChangeListener implements OnPageChangeListener {
	final MainUser activity;

	UserPageChangeListener(MainUser activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		// 查询个人频道数据
		case 1:
			activity.loadChannelList();
			break;
		case 2:
			activity.loadRemindList();
			break;
		// 查询评论
		case 3:
			activity.loadCommentList();
			break;
		}
	}
}
