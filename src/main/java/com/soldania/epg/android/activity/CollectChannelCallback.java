/*
 * Chooses between adding and removing a favourite once the server says whether the channel is
 * already collected. It passes itself as parent, so the add or delete callback can reach the guide
 * screen.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.business.CollectChannelBusiness;
import com.soldania.epg.android.callback.ResultCallback;

class CollectChannelCallback implements ResultCallback<String> {
  final OneWeekGuideCollectListener parent;
  private final String userid;
  private final String channelcode;

  CollectChannelCallback(OneWeekGuideCollectListener parent, String userid, String channelcode) {
    this.parent = parent;
    this.userid = userid;
    this.channelcode = channelcode;
  }

  public void onResult(String o) {
    // Any answer other than "false", including null, takes the delete branch.
    if ("false".equals(o)) {//没有添加:添加
      CollectChannelBusiness.addChannel(parent.activity, userid, channelcode,
          new AddChannelCallback(this));

    } else {//已经添加:删除
      CollectChannelBusiness.delTrack(parent.activity, userid, channelcode,
          new DeleteChannelCallback(this));
    }
  }
}
