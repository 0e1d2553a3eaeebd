/*
 * When the dialog button is pressed, saves the room it was given with a new update time and
 * refreshes data. It then closes SettingHomeActivity and the dialog.
 */
package com.soldania.epg.android.activity.setting;

import android.content.DialogInterface;

import com.soldania.epg.android.task.DataRefresher;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.TimeUtil;

class HomeSaveClickListener implements DialogInterface.OnClickListener {
    final SettingHomeActivity activity;
    private final RemoteHome home;

    HomeSaveClickListener(SettingHomeActivity activity, RemoteHome home) {
        this.activity = activity;
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //保存更新时间
        home.updatetime = TimeUtil.now();
        // updatetime is set on the line above, so the stored room carries the new time.
        activity.getApp().saveRemoteHome(home);
        DataRefresher.refresh();
        //保存成功后执行的操作
        activity.finish();
        dialog.dismiss();
    }
}
