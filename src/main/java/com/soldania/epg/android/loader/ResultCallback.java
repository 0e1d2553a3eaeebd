package com.soldania.epg.android.loader;

/**
 * 结果回调
 *
 * @param <T>
 */
public interface ResultCallback<T> {
	/**
	 * 请求结束的回调
	 * @param state 结果状态
	 * @param object 结果
	 */
	void onResult(int state, T object);
}
