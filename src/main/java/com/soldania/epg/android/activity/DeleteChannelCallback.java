/*
 * Handles the server's answer to removing the weekly guide's channel from favourites, reaching
 * that screen through parent.parent.activity.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.callback.ResultCallback;

// 删除
class DeleteChannelCallback implements ResultCallback<String> {
  final CollectChannelCallback parent;

  DeleteChannelCallback(CollectChannelCallback parent) {this.parent = parent;}

  public void onResult(String o) {
    // Only exactly "true" counts as success. The flag is cleared and the icon reverts before the
    // local update, so a store failure is only logged. Any other answer is toasted as the message
    // itself.
    if (o.equals("true")) {
      ToastUtil.show("删除成功", parent.parent.activity);
      parent.parent.activity.channel.isMyChannel = false;
      parent.parent.activity.titleBar.getRightIcon().setImageResource(R.drawable.eg_header_collect);
      //持久化到本地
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
