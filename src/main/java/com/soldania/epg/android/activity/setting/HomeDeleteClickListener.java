/*
 * Deletes the current room after confirmation, unless it is the only one. It then stores the room
 * that RemoteHomeBusiness reports as current, refreshes data and closes the edit screen.
 */
package com.soldania.epg.android.activity.setting;

import android.content.DialogInterface;

import com.soldania.epg.android.business.RemoteHomeBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.task.DataRefresher;
import com.soldania.epg.android.entity.RemoteHome;

class HomeDeleteClickListener implements DialogInterface.OnClickListener {
    final SettingHomeEditActivity activity;

    HomeDeleteClickListener(SettingHomeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A count of one or less blocks the delete, so this path never removes the last room.
        if (RemoteHomeBusiness.count() <= 1) {
            ToastUtil.show("当前仅有一个房间，无法删除");
        } else {
            RemoteHomeBusiness.del(activity.getApp().getRemoteHome());
            // The current room is looked up only after del, and saveRemoteHome below stores that
            // result as the app's room.
            RemoteHome tmpHome = RemoteHomeBusiness.getCurrenRemoteHome();
            DataRefresher.refresh();
            activity.getApp().saveRemoteHome(tmpHome);
            activity.finish();
        }
    }
}
