/*
 * Retry action for a failed next page: removes the retry footer and starts LoadMoreTask again with
 * the pager as its callback.
 */
package com.soldania.epg.android.loader;

import android.view.View;

/***
 * 下一页重试监听器
 */
class NextPageRetryListener implements View.OnClickListener {
	/** 载入页器对象 */
	final CommentPager owner;
	/***
	 * 构造器
	 * @param pager 载入页器对象
	 */
	NextPageRetryListener(CommentPager pager) {
		this.owner = pager;
	}

	@Override
	public void onClick(View v) {
		owner.listener.showReloading(false);
		new LoadMoreTask(owner, owner).execute(owner.comments.size());
	}
}
