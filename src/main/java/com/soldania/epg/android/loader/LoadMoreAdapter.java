/*
 * Abstract ListView adapter that shows rows from a PagedDataSource and asks it for the next page
 * when the user scrolls to the end. The constructor requests the first page; results arrive
 * through the DataView methods, which append or prepend rows and remove the loading footer, while
 * loading and retry views are shown as list footers. The constructor sets itself as neither the
 * list's adapter nor its scroll listener, and getView is left to subclasses.
 */
package com.soldania.epg.android.loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.soldania.epg.android.logging.Logger;

import java.util.ArrayList;

/**
 * 可加载更多的ListView Adapter
 *
 * ListView滚动到底部时通过数据加载器加载下一页，
 * 并以footer的形式显示正在加载的View和重新加载的View。
 */
public abstract class LoadMoreAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener, DataView<T>{

	/*
	 * 上下文对象
	 */
	private Context mContext;

	/**
	 * 所绑定的ListView
	 */
	private ListView mListView;

	/*
	 * 已加载的数据列表
	 */
	private ArrayList<T> mList = new ArrayList<T>();

	/*
	 * 加载下一页的View
	 * 也就是当ListView向下滚动到底部时显示的View
	 */
	private View mLoadingView;

	/*
	 * 重新加载的View
	 */
	private View mReloadingView;

	/**
	 * 数据加载器
	 */
	private PagedDataSource<T> mDataLoaderHandler;

	/**
	 * 创建一个初始化好的Adapter 加载第一页
	 *
	 * @param listView listview
	 * @param context 上下文
	 * @param loadLayoutRes 正在加载的View的布局，为0时不使用
	 * @param loadResRes 重新加载的View的布局
	 * @param dataLoaderHandler 数据加载器
	 */
	public LoadMoreAdapter(final ListView listView, Context context,
						   int loadLayoutRes, int loadResRes, final PagedDataSource<T> dataLoaderHandler) {
		super();
		this.mContext = context;
		this.mDataLoaderHandler = dataLoaderHandler;
		this.mListView = listView;
		// Layout id 0 means no loading footer; otherwise it is added before the first request so
		// it shows while page one loads.
		if (loadLayoutRes != 0) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			mLoadingView = inflater.inflate(loadLayoutRes, null);
			showLoading(true);
		}
		mReloadingView = LayoutInflater.from(mContext).inflate(loadResRes,
				null);
		// Called last so both footer views exist before the source can call back into showLoading
		// or getReloadingView.
		mDataLoaderHandler.loadData(this);
	}

	/**
	 * 获取上下文对象
	 * @return 上下文
	 */
	public final Context getContext() {
		return mContext;
	}

	/*
	 * 获取条目数量
	 */
	public int getCount() {
		return mList.size();
	}

	/*
	 * 获取指定索引的Item
	 */
	public Object getItem(int pos) {
		return mList.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}
	/*
	 * 滚动到底部时加载更多
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// True once the last visible row reaches the end, e.g. first 5 plus 6 visible reaches 11
		// items; totalItemCount counts footers too.
		if (totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			int totalCount = mDataLoaderHandler.getTotalCount();
			int firstPos = mListView.getFirstVisiblePosition();
			int visibleCount = mListView.getChildCount();
			int listCount = getCount();
			// Measured against data rows: with 10 rows, first position 3 and 6 children, 9 < 10
			// means the last row is not yet on screen.
			if (firstPos + visibleCount < listCount) {
				return;
			}
			if (mDataLoaderHandler.isLoading()) {
				return;
			}

			// Before page one arrives the total is 0, so 0 >= 0 stops any request; with 20 of 23
			// loaded it goes on.
			if (listCount >= totalCount) {
				return;
			}

			if (mDataLoaderHandler.isLoading()) {
				return;
			}

			showLoading(true);
			mDataLoaderHandler.loadMore(this);
		}
	}

	/*
	 * 处理滚动条趋于静止状态的处理
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Runs the same checks as onScroll when scrolling comes to rest on the last row.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				// 滚动到最下面
				int totalCount = mDataLoaderHandler.getTotalCount();
				int firstPos = mListView.getFirstVisiblePosition();
				int count = mListView.getChildCount();
				int listCount = getCount();
				if (firstPos + count < listCount) {
					break;
				}
				if (mDataLoaderHandler.isLoading()) {
					return;
				}
				if (listCount >= totalCount) {
					break;
				}
				showLoading(true);
				mDataLoaderHandler.loadMore(this);
			}
			break;

		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		}
	}

	public synchronized void showLoading(boolean loading) {
		try {
			if (loading) {
				// The footer is added as not selectable; the removal below runs only while any
				// footer is present.
				mListView.addFooterView(mLoadingView, null, false);

			} else if (mListView.getFooterViewsCount() > 0) {
				mListView.removeFooterView(mLoadingView);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	@Override
	public View getReloadingView() {
		return mReloadingView;
	}

	@Override
	public void showReloading(boolean reloading) {
		if (reloading) {
			mListView.addFooterView(mReloadingView);
		} else {
			mListView.removeFooterView(mReloadingView);
		}
	}

	@Override
	public void dataLoaded(ArrayList<T> data) {
		ArrayList<T> list = mList;

		for (T page : data) {
			list.add(page);
		}

		showLoading(false);

		notifyDataSetChanged();
	}

	@Override
	public void getNewsData(ArrayList<T> data) {
		ArrayList<T> list = mList;
		// Inserting element i at index i keeps the new items' order at the front: [a, b] added to
		// [x, y] gives [a, b, x, y].
		for (int i = 0; i < data.size(); i++) {
			list.add(i, data.get(i));
		}
		showLoading(false);
		notifyDataSetChanged();
	}

	/**
	 * 从列表中删除单个对象
	 * @param object 要删除的对象
	 */
	public void remove(T object){
		// Removes only the first element equal to the object.
		mList.remove(object);
		notifyDataSetChanged();
	}

	/**
	 * 获取列表对象
	 * @return 列表对象
	 */
	public ArrayList<T> getList(){
		// Returns the live list, so changes made through it need notifyDataSetChanged to appear.
		return mList;
	}

}
