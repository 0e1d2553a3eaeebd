package com.soldania.epg.android.loader;

/**
 * Implementations report results through the DataView passed in, not by return value.
 */
public interface PagedDataSource<T> {

	/**
	 * 获得数据总数
	 * @return 总数
	 */
	int getTotalCount();
	
	/**
	 * 加载更多数据
	 * @param receiver 数据接收者
	 */
	void loadMore(DataView<T> receiver);
	
	/**
	 * 加载第一页数据，已有数据时直接交给接收者
	 * @param receiver 数据接收者
	 */
	void loadData(DataView<T> receiver);
	
	/**
	 * 判断是否正在加载数据
	 * @return 是否正在加载
	 */
	boolean isLoading();
	
}
