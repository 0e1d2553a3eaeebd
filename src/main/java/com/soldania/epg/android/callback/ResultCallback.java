/*
 * Called once a job finishes, with its result, which may be null.
 */
package com.soldania.epg.android.callback;

/**
 * Receives the result of a background job on the UI thread.
 */
public interface ResultCallback<T> {
	void onResult(T result);
}
