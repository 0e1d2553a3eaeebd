/*
 * Handles the server's answer to an add-to-favourites request for the weekly guide's channel,
 * reaching that screen through parent.parent.activity.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.callback.ResultCallback;

class AddChannelCallback implements ResultCallback<String> {
  final CollectChannelCallback parent;

  AddChannelCallback(CollectChannelCallback parent) {this.parent = parent;}

  public void onResult(String o) {
    // Only the exact string "true" counts as success, and any other answer is toasted as is. The
    // flag and header icon change before the local update, so if the store fails the error is only
    // logged and the screen still shows the channel as collected.
    if (o.equals("true")) {
      ToastUtil.show("添加成功", parent.parent.activity);
      parent.parent.activity.channel.isMyChannel = true;
      parent.parent.activity.titleBar.getRightIcon().setImageResource(R.drawable.eg_header_collected);
      //持久化到本地-设置为已收藏
      try {
        ChannelBusiness.getDao().update(parent.parent.activity.channel);
      } catch (Exception e) {
        Logger.error(e);
      }
    } else {
      ToastUtil.show(o, parent.parent.activity);

    }
  }
}
