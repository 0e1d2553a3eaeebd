/*
 * Handles the weekly guide header: the back container closes the screen, and the right icon
 * toggles the channel as a favourite. The toggle first asks the server whether the channel is
 * collected; CollectChannelCallback then adds or removes it.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.user.LoginActivity;
import com.soldania.epg.android.business.CollectChannelBusiness;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

/**
 * 收藏、返回监听
 */
class OneWeekGuideCollectListener implements ActionListener {
  final OneWeekGuideNewActivity activity;

  OneWeekGuideCollectListener(OneWeekGuideNewActivity activity) {this.activity = activity;}

  @Override
  public void onAction(View view, int res) {
    switch (res) {
      case R.id.header_back_container:
        activity.finish();
        break;

      //收藏
      case R.id.header_right_icon://收藏
        // A non-empty id stored under "X-Mz-Userid" marks a logged-in user. When it is empty, the
        // login screen opens and no request is made.
        String userid = PreferenceUtil.getString("X-Mz-Userid", "");
        if (StringUtil.isEmpty(userid)) {
          Intent intent = new Intent(activity, LoginActivity.class);
          activity.startActivity(intent);
        } else {
          // The channel code is read at tap time and carried with the user id through every
          // callback in the chain.
          final String channelcode = activity.channel.code;
          CollectChannelBusiness.isChecked(activity, userid, channelcode,
              new CollectChannelCallback(this, userid, channelcode));//查询是否添加过
        }
        break;
    }
  }
}
