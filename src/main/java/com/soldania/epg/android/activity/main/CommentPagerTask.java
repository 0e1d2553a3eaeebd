/*
 * Creates the program's CommentPager for its wiki id on a background thread. On success it
 * attaches the activity's commentAdapter to the detail list as both adapter and scroll listener.
 */
package com.soldania.epg.android.activity.main;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldania.epg.android.loader.CommentPager;
import com.soldania.epg.android.logging.Logger;

/**
 * Builds the comment pager off the UI thread; returns 1 on success and 0 on any exception.
 */
class CommentPagerTask extends AsyncTask<String, Void, Integer> {

	final NewProgramDetailActivity activity;

	CommentPagerTask(NewProgramDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(String... arg0) {
		int result = 0;
		try {
			// The pager is stored on the activity from the worker thread. Any exception, including
			// one from a null program or wiki, is logged and leaves result at 0.
			activity.commentPager = new CommentPager(activity, activity.program.wiki.id);
			result = 1;
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Adapter and scroll listener are attached only on success; otherwise a short toast is
		// shown.
		if (result == 1) {
			// The adapter set here is the activity's existing commentAdapter; nothing in this
			// method builds it from the new pager.
			activity.detailListView.setAdapter(activity.commentAdapter);
			activity.detailListView.setOnScrollListener(activity.commentAdapter);
		} else {
			Toast.makeText(activity, "正在加载",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onProgressUpdate(Void... values) {

	}
}
