/*
 * Retry action for a failed first page: hides the error holder view and runs LoadFirstPageTask
 * again with the pager as its callback.
 */
package com.soldania.epg.android.loader;

import android.view.View;

/**
 * 第一页重试监听器
 * 
 */
class FirstPageRetryListener implements View.OnClickListener {
	final CommentPager owner;
	private final View view;

	/*** 构造器 */
	FirstPageRetryListener(CommentPager pager, View view) {
		this.owner = pager;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		this.view.setVisibility(View.GONE);
		new LoadFirstPageTask(owner, owner).execute();
	}
}
