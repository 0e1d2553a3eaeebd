/*
 * Loads a program's comments page by page and keeps every loaded one in comments. loadData and
 * loadMore start LoadFirstPageTask or LoadMoreTask, which read pageIndex, programCode and activity
 * from this object; the first-page task also sets lastPageSize and serverTotal for loadMore's end
 * check. Every result comes back to onResult, which appends the items, forwards them to the saved
 * listener and switches the activity's progress, content and retry views.
 */
package com.soldania.epg.android.loader;

import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.main.ProgramInfoActivity;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.logging.Logger;

import java.util.ArrayList;

/**
 * 评论
 *
 */
public class CommentPager implements PagedDataSource<DetailComment>,
		ResultCallback<Page<DetailComment>> {

	/**
	 * 每页评论条数
	 */
	static final int DEFAULT_PAGE_SIZE = 10;

	/**
	 * Activity对象
	 */
	BaseActivity activity;
	/**
	 * 评论列表
	 */
	ArrayList<DetailComment> comments = new ArrayList<DetailComment>();
	/**
	 * 当前页码
	 */
	int pageIndex;
	/**
	 * 第一页返回的评论条数
	 */
	int lastPageSize;
	/**
	 * 评论总数
	 */
	private int totalCount;
	/**
	 * 服务器评论总数
	 */
	int serverTotal;
	/**
	 * 是否在加载
	 */
	private boolean loading;
	/**
	 * 节目的编号
	 */
	String programCode;
	/**
	 * 回调对象
	 */
	DataView<DetailComment> listener;

	/**
	 * 创建评论分页加载器
	 * 
	 * @param activity
	 *            Activity
	 * @param programCode
	 *            节目号
	 */
	public CommentPager(BaseActivity activity, String programCode) {
		this.activity = activity;
		this.programCode = programCode;
	}

	/**
	 * 获取评论
	 * 
	 * @return 评论列表
	 */
	public ArrayList<DetailComment> getComments() {
		return comments;
	}

	@Override
	public int getTotalCount() {
		return totalCount;
	}

	@Override
	public void loadMore(DataView<DetailComment> receiver) {
		// lastPageSize and serverTotal are set only from the first page, so a short first page
		// ends paging. Otherwise paging stops once, e.g., 23
		// comments are held with serverTotal 23.
		if (lastPageSize < DEFAULT_PAGE_SIZE || comments.size() >= serverTotal)
			return;
		// Set first so the adapter's isLoading checks block a second request while this page is
		// pending.
		loading = true;
		listener = receiver;
		new LoadMoreTask(this, this).execute(comments.size());
	}

	@Override
	public void loadData(DataView<DetailComment> receiver) {
		// Only an empty cache starts a request; otherwise the receiver gets the whole cached list
		// at once.
		if (comments.isEmpty()) {
			listener = receiver;
			new LoadFirstPageTask(this, this).execute();
		} else {
			receiver.dataLoaded(comments);
		}
	}

	@Override
	public boolean isLoading() {
		return loading;
	}

	@Override
	public void onResult(int state, Page<DetailComment> object) {
		try {
			// The two tasks use distinct codes (1 and -1 for the next page, 2 and 0 for page one),
			// so this one callback can tell them apart.
			if (state == LoadMoreTask.SUCCESS) {
				this.loading = false;
				// Taken only while still 0, so a first page reporting 23 fixes it at 23 whatever
				// later pages report.
				if (totalCount == 0) {
					totalCount = object.totalCount;
				}
				comments.addAll(object.items);
				listener.dataLoaded(object.items);
				listener.showLoading(false);
			} else if (state == LoadFirstPageTask.SUCCESS) {
				// Nothing is added here, so comments stays empty and a later loadData asks for
				// page one again.
				if (object.items.size() == 0) {
					this.activity.findViewById(R.id.loading_progress)
							.setVisibility(View.GONE);
					listener.showLoading(false);
				} else {
					try {
						this.activity.findViewById(R.id.loading_progress)
								.setVisibility(View.GONE);
						this.activity.findViewById(R.id.data_container)
								.setVisibility(View.VISIBLE);
						this.loading = false;
						if (totalCount == 0) {
							totalCount = object.totalCount;
						}
						comments.addAll(object.items);
						listener.dataLoaded(object.items);
					} catch (Exception e) {
						Logger.error(e);
					}
				}
			} else if (state == LoadFirstPageTask.FAILED) {
				activity.findViewById(R.id.loading_progress).setVisibility(
						View.GONE);
				View holder = activity.findViewById(R.id.request_holer);
				this.activity.findViewById(R.id.loading_progress).setVisibility(
						View.GONE);
				this.activity.findViewById(R.id.data_container).setVisibility(
						View.VISIBLE);
				if (activity instanceof ProgramInfoActivity)// 若是节目详情界面
					((ProgramInfoActivity) activity).emptyView
							.setVisibility(View.VISIBLE);

				holder.setVisibility(View.VISIBLE);
				listener.showLoading(false);
				Button button = (Button) holder.findViewById(R.id.retry_button);

				// The listener gets the holder so it can hide it before requesting page one again.
				button.setOnClickListener(new FirstPageRetryListener(this,
						holder));
			} else if (state == LoadMoreTask.FAILED) {
				// loading stays true after a failed next page, so the adapter's scroll checks keep
				// returning early and only this button requests the page again.
				listener.showReloading(true);
				Button button = (Button) listener.getReloadingView()
						.findViewById(R.id.retry_button);
				button.setOnClickListener(new NextPageRetryListener(this));
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

}
