/*
 * Callback with one no-argument method, refresh, that the holder of an implementer can call
 * whenever it wants the data reloaded.
 */
package com.soldania.epg.android.callback;

/**
 * 数据刷新
 */
public interface Refreshable {
	public void refresh();
}
