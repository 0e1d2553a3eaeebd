/*
 * Shows the user's comments in the comment list. When the result is null or empty, it shows the
 * empty view with a no-comment image instead, and the loading container is hidden either way.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;
import android.widget.ImageView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.CommentAdapter;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.DetailComment;

import java.util.List;

class CommentListCallback implements ResultCallback<List<DetailComment>> {

	final MainUser activity;

	CommentListCallback(MainUser activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<DetailComment> result) {
		activity.commentContainer.setVisibility(View.GONE);
		if (result == null || result.size() <= 0) {
			activity.commentEmptyView.setVisibility(View.VISIBLE);
			// The empty view's first child must be an ImageView.
			ImageView imageView = (ImageView) activity.commentEmptyView
					.getChildAt(0);
			imageView.setImageResource(R.drawable.no_comment);
			activity.commentList.setVisibility(View.GONE);
		} else {
			activity.commentEmptyView.setVisibility(View.GONE);
			activity.commentList.setVisibility(View.VISIBLE);
			// A new CommentAdapter is built for each non-empty result, replacing any earlier one.
			CommentAdapter adapter = new CommentAdapter(result, activity);
			activity.commentList.setAdapter(adapter);
		}
	}

}
