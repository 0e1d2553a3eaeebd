package com.soldania.epg.android.activity;

import android.app.AlertDialog;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ChannelClickListener;

/**
 * Asks for confirmation before deleting. The position goes to ChannelDeleteConfirmListener, which runs
 * only on confirm; cancel just closes the dialog.
 */
class ChannelDeleteListener implements ChannelClickListener {
    final ChannelSettingActivity activity;

    ChannelDeleteListener(ChannelSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelClick(int position) {
        activity.dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setMessage(
                        "确定要删除" + activity.channels.get(position).name + "么")
                .setPositiveButton("确定",
                        new ChannelDeleteConfirmListener(this, position))
                .setNegativeButton("取消", null).create();
        activity.dialog.show();
    }
}
