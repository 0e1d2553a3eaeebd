/*
 * Handles the follow, comment and play buttons on the program detail screen. Follow and comment
 * both first read the stored user id. With none saved, both open the login screen, and only follow
 * also shows a toast. With a user id, follow hands over to checkLoveState.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.user.LoginActivity;
import com.soldania.epg.android.business.ChannelTvBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.ChannelTv;
import com.soldania.epg.android.listener.ListenerFactory;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

class NewProgramClickListener implements View.OnClickListener {
	final NewProgramDetailActivity activity;

	NewProgramClickListener(NewProgramDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// 进行追剧
		case R.id.collect_image:
			// Stored on the activity so that the later track add or delete calls use the same id.
			activity.userId = PreferenceUtil.getString("X-Mz-Userid",
					"", activity);

			if (StringUtil.isEmpty(activity.userId)) {
				ToastUtil.show("请先登录！", activity);
				Intent i = new Intent(activity, LoginActivity.class);// 跳转到登陆窗口
				activity.startActivity(i);
			} else {
				activity.checkLoveState();
			}
			break;
		// 进行评论
		case R.id.comment_image:

			String userId2 = PreferenceUtil.getString(
					"X-Mz-Userid", "", activity);
			// A logged-in user gets no further action from this branch.
			if (!StringUtil.isNotEmpty(userId2)) {
				Intent i = new Intent(activity, LoginActivity.class);// 跳转到登陆窗口
				activity.startActivity(i);
			}
			break;
		case R.id.play_image:
			ChannelTv channelTv = ChannelTvBusiness
					.getChannelTvByCode(activity.program.channel.code);
			activity.commentImage.setOnClickListener(ListenerFactory
					.createTvListener(channelTv, activity));
			break;
		}

	}
}
