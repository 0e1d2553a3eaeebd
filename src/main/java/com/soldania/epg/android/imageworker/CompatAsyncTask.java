/*
 * Gives the image code one shared executor, AsyncTask's thread pool, so tasks started on it run in
 * parallel instead of one after another.
 */
package com.soldania.epg.android.imageworker;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * An AsyncTask whose image work runs in parallel on the shared thread pool.
 */
public abstract class CompatAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	public static final Executor TASK_EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;
}
