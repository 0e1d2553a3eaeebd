/*
 * Builds the comment pager and comment adapter for ProgramInfoActivity off the UI thread, then
 * attaches the adapter to the activity's list on the UI thread. Both objects travel through the
 * activity's fields; the integer result only says whether building them worked.
 */
package com.soldania.epg.android.activity.main;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.DetailCommentAdapter;
import com.soldania.epg.android.loader.CommentPager;
import com.soldania.epg.android.logging.Logger;

class CommentLoadTask extends AsyncTask<String, Void, Integer> {

	final ProgramInfoActivity activity;

	CommentLoadTask(ProgramInfoActivity programInfoActivity) {
		activity = programInfoActivity;
	}

	@Override
	protected Integer doInBackground(String... params) {
		try {
			activity.commentPager = new CommentPager(activity, activity.program.wiki.id);
			activity.commentAdapter = new DetailCommentAdapter(
					activity.listView, activity, R.layout.comment_nav,
					R.layout.comment_item, activity.commentPager,
					activity.getApp().getImageLoader(1));
			return 1;
		} catch (Exception e) {
			Logger.error(e);
		}
		return 0;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Integer result) {
		// A result of 1 means both objects were built, and the adapter also serves as the list's
		// scroll listener. On 0, an exception has already been logged and only a loading toast is
		// shown.
		if (result == 1) {
			activity.listView.setAdapter(activity.commentAdapter);
			activity.listView.setOnScrollListener(activity.commentAdapter);
		} else {
			Toast.makeText(activity, "正在加载", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Void... values) {
	}
}
