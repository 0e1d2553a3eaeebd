/*
 * Sends the comment text, wiki id, user id and share note from CommentActivity through
 * CommentBusiness.sendMsg in the background, then shows the returned message as a toast. On either
 * of the two success messages it returns the activity result and finishes the activity. That
 * result is a DetailComment built from the input, the user's nickname and the avatar.
 */
package com.soldania.epg.android.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.soldania.epg.android.business.CommentBusiness;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.task.AsyncTaskBase;

class SendCommentTask extends AsyncTaskBase<Void, Void, String> {
	final CommentClickListener owner;
	private final String uid;

	SendCommentTask(CommentClickListener owner, Context context, String msg, String uid) {
		super(context, msg);
		this.owner = owner;
		this.uid = uid;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Void... arg0) {
		return CommentBusiness.sendMsg(owner.activity,
				owner.activity.commentInput.getText().toString(), owner.activity.wikiId, uid,
				owner.activity.note);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Both messages count as success because the comment itself was posted; only the sync part
		// differs.
		if (result.equals("评论,同步成功!") || result.equals("评论成功,同步失败!")) {
			Intent it = new Intent();
			Bundle bundle = new Bundle();
			DetailComment c = new DetailComment();
			c.comment = owner.activity.commentInput.getText().toString();
			c.nickName = owner.activity.getApp().getUserInfo().nick_name;
			c.headUrl = owner.activity.getApp().getUserInfo().avatar;
			bundle.putSerializable("data", c);
			it.putExtras(bundle);
			owner.activity.setResult(Activity.RESULT_OK, it);
			owner.activity.finish();
		}
		Toast.makeText(owner.activity, result, Toast.LENGTH_SHORT).show();
	}
}
