/*
 * Asks for confirmation before a channel is deleted from SettingChannelActivity. It builds an
 * alert dialog whose positive button passes the same list position to
 * ChannelDeleteConfirmListener.
 */
package com.soldania.epg.android.activity.setting;

import android.app.AlertDialog;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ChannelClickListener;

class ChannelDeleteCallback implements ChannelClickListener  {

    final SettingChannelActivity activity;

    ChannelDeleteCallback(SettingChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelClick(int arg) {
        // arg indexes activity.channels and must be in range, or get throws before the dialog is
        // built. The dialog is stored on the activity.
        activity.dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.comm_msg))
                .setMessage("确定要删除" + activity.channels.get(arg).name + "么")
                .setPositiveButton("确定", new ChannelDeleteConfirmListener(this, arg))
                .setNegativeButton("取消", null)
                .create();
        activity.dialog.show();
    }

}
