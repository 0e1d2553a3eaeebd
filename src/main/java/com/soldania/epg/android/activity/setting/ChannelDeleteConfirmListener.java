/*
 * Deletes the confirmed channel through ChannelBusiness. On success it removes the channel from
 * the activity's list, sets the "flush_date" preference and refreshes the adapter; on failure it
 * only shows a toast.
 */
package com.soldania.epg.android.activity.setting;

import android.content.DialogInterface;

import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.PreferenceUtil;

class ChannelDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ChannelDeleteCallback callback;
    private final int arg;

    ChannelDeleteConfirmListener(ChannelDeleteCallback callback, int arg) {
        this.callback = callback;
        this.arg = arg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // arg is the position captured when the dialog was built, so the channels list must not
        // change between showing and confirming.
        if (ChannelBusiness.delChannel(callback.activity.channels.get(arg)._id)) {
            ToastUtil.show("删除成功");
            callback.activity.channels.remove(arg);
            // Sets the same flag that OperatorSaveTask writes when data has changed.
            PreferenceUtil.putBoolean("flush_date", true);
            callback. activity.channelAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show("删除失败");
        }
    }
}
