package com.soldania.epg.android.loader;

import android.view.View;

import java.util.ArrayList;

/**
 * dataLoaded appends to the shown list, while getNewsData puts the items at its head.
 */
public interface DataView<T> {

	/**
	 * 当收到解析后的数据时回调
	 * @param data 解析后的集合
	 */
	void dataLoaded(ArrayList<T> data);
	
	/**
	 * 收到新数据时回调，数据插入到列表开头
	 * @param data 解析后的集合
	 */
	void getNewsData(ArrayList<T> data);
	
	/**
	 * 显示或隐藏正在加载的View
	 * @param loading 是否正在加载
	 */
	void showLoading(boolean loading);
	
	/**
	 * 返回重新加载的View
	 * @return 重新加载的View
	 */
	View getReloadingView();
	
	/**
	 * 显示或隐藏重新加载的View
	 * @param reloading 是否显示
	 */
	void showReloading(boolean reloading);
	
}
