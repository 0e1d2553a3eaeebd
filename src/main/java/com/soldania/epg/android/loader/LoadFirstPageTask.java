/*
 * Fetches page one of a program's comments in the background and reports to a ResultCallback on
 * the main thread. It resets the pager's pageIndex to 1, and on success records the page's item
 * count and server total on the pager before reporting SUCCESS.
 */
package com.soldania.epg.android.loader;

import android.os.AsyncTask;

import com.soldania.epg.android.business.CommentBusiness;
import com.soldania.epg.android.entity.DetailComment;

/***
 * 加载第一页
 */
class LoadFirstPageTask extends AsyncTask<Void,Integer,Page<DetailComment>>{
	/** 加载成功 */
	static final int SUCCESS = 2;
	/** 加载失败 */
	static final int FAILED = 0;

	/*** 页面载入器对象 */
	final CommentPager owner;
	private ResultCallback<Page<DetailComment>> listener;

	/***
	 * 构造器
	 * @param page 页面载入器对象
	 * @param listener 结果回调的监听器
	 */
	LoadFirstPageTask(CommentPager page,
			ResultCallback<Page<DetailComment>> listener) {
		this.owner = page;
		this.listener = listener;
	}

	protected Page<DetailComment> fetchFirstPage(Void... voids) {
		owner.pageIndex = 1;

		return CommentBusiness.getCommentInfo(owner.programCode,
				owner.activity, String.valueOf(owner.pageIndex),
				String.valueOf(CommentPager.DEFAULT_PAGE_SIZE));
	}

	@Override
	protected void onPostExecute(Page<DetailComment> result) {
		deliverResult(result);
	}

	@Override
	protected Page<DetailComment> doInBackground(Void... params) {
		return fetchFirstPage(params);
	}

	protected void deliverResult(Page<DetailComment> result) {
		// A null item list means failure; lastPageSize and serverTotal are written before the
		// callback because loadMore reads them to decide whether another page exists.
		if (result.items == null) {
			listener.onResult(FAILED, result);
		} else {
			owner.lastPageSize = result.items.size();
			owner.serverTotal = result.totalCount;
			listener.onResult(SUCCESS, result);
		}
	}

}
