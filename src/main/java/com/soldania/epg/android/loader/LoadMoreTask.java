/*
 * Fetches the next page of a program's comments in the background and reports SUCCESS or FAILED to
 * a ResultCallback on the main thread; the page number comes from the pager's pageIndex.
 */
package com.soldania.epg.android.loader;

import android.os.AsyncTask;

import com.soldania.epg.android.business.CommentBusiness;
import com.soldania.epg.android.entity.DetailComment;

/**
 * 加载更多的任务
 * 
 */
class LoadMoreTask extends AsyncTask<Integer, Integer, Page<DetailComment>> {
	/** 加载成功 */
	static final int SUCCESS = 1;
	/** 加载失败 */
	static final int FAILED = -1;

	/***
	 * 载入页器对象
	 */
	final CommentPager owner;
	private ResultCallback<Page<DetailComment>> listener;

	LoadMoreTask(CommentPager pager,
			ResultCallback<Page<DetailComment>> listener) {
		this.owner = pager;
		this.listener = listener;
	}

	protected Page<DetailComment> fetchPage(Integer... params) {
		// pageIndex is advanced before the request, so after page 1 this asks for page 2 with the
		// same page size.
		owner.pageIndex += 1;

		return CommentBusiness.getCommentInfo(owner.programCode,
				owner.activity, String.valueOf(owner.pageIndex),
				String.valueOf(CommentPager.DEFAULT_PAGE_SIZE));
	}

	@Override
	protected void onPostExecute(Page<DetailComment> result) {
		deliverResult(result);
	}

	@Override
	protected Page<DetailComment> doInBackground(Integer... params) {
		return fetchPage(params);
	}

	protected void deliverResult(Page<DetailComment> result) {
		// A null item list counts as failure.
		if (result.items == null) {
			listener.onResult(FAILED, result);
		} else {
			listener.onResult(SUCCESS, result);
		}
	}
}
