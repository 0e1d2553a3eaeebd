/*
 * Handles the comment screen's actions: cancel and back close CommentActivity, and send stores the
 * chosen share targets in its note field, then starts SendCommentTask when a stored user id
 * exists.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

/**
 * 评论按钮监听器
 */
class CommentClickListener implements ActionListener {
	final CommentActivity activity;

	CommentClickListener(CommentActivity commentActivity) {
		this.activity = commentActivity;
	}

	@Override
	public void onAction(View v, int actionCode) {
		switch (actionCode) {
		case R.id.cancelBtn:
		case R.id.header_back_container:// 返回
			activity.finish();
			break;
		case R.id.header_right_icon:// 发送
			Boolean sinaShare = activity.sinaBox.isChecked();
			Boolean qqShare = activity.qqBox.isChecked();
			// Both boxes give "qq,sina", a single box gives its own name, and no box gives an
			// empty note.
			if (sinaShare && qqShare) {
				activity.note = "qq,sina";
			} else if (sinaShare) {
				activity.note = "sina";
			} else if (qqShare) {
				activity.note = "qq";
			} else {
				activity.note = "";
			}
			String uid = PreferenceUtil.getString("X-Mz-Userid", "", activity);
			// With no stored user id nothing is sent and the screen stays open.
			if (!StringUtil.isEmpty(uid)) {
				new SendCommentTask(this, activity, "正在发送...", uid).execute();
			}
			break;
		}
	}
}
