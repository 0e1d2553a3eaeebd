/*
 * Routes clicks on ProgramInfoActivity's views by view id: the live button, the love button, the
 * comment button and the share area. The love and comment actions both need a stored user id under
 * the X-Mz-Userid preference. When it is empty, they send the user to LoginActivity.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.user.LoginActivity;
import com.soldania.epg.android.business.ChannelTvBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.share.WxShareHelper;

class ProgramInfoClickListener implements View.OnClickListener {

	final ProgramInfoActivity activity;

	ProgramInfoClickListener(ProgramInfoActivity programInfoActivity) {
		activity = programInfoActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.channel_tv:// 直播按鈕
			ChannelTvBusiness.LiveBtn(activity.program.channel.ctv, activity);
			break;
		
		case R.id.intro_parent_layout:// 设置喜爱按鈕
			//判断userid是否存在
			if (StringUtil.isEmpty(PreferenceUtil.getString("X-Mz-Userid",""))) {
				ToastUtil.showToast("请先登录！", activity);
				Intent intent = new Intent(activity, LoginActivity.class); 
				activity.startActivity(intent);
			}else{
				activity.checkLoveStatus();
			}
			break;
		case R.id.comment_parent_layout:
			if (StringUtil.isNotEmpty(PreferenceUtil.getString("X-Mz-Userid","", activity))) {
				Intent intent = new Intent(activity, CommentActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("wikiId", activity.program.wiki.id);
				intent.putExtras(bundle);
				// The comment screen is started for a result with REQUEST_COMMENT, and the
				// program's wiki id is passed as the wikiId extra.
				activity.startActivityForResult(intent, ProgramInfoActivity.REQUEST_COMMENT);
			}else{
				Intent intent = new Intent(activity, LoginActivity.class); 
				activity.startActivity(intent);
			}
			break;
		case R.id.recommend_list_root:
			// Shares a fixed text through WxShareHelper, not program data.
			WxShareHelper.shareText("哈哈");
			break;

		default:
			break;
		}
		
	}

}
