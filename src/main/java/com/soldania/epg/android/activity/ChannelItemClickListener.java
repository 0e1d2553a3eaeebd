/*
 * Adds a tapped channel from AddChannelByTypeActivity's list to the local channels. The row's
 * btn_del view serves as the "already added" flag. While that view is GONE, the channel is marked
 * local, tied to the current remote home's id and saved through ChannelBusiness. A row whose flag
 * is already visible goes to ToastUtil.handleAddedChannel instead.
 */
package com.soldania.epg.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.ChannelNumPo;
import com.soldania.epg.android.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final AddChannelByTypeActivity activity;

    ChannelItemClickListener(AddChannelByTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Channel channel = activity.channels.get(position);
        View localFlagView = view.findViewById(R.id.btn_del);
        // The branch depends on the row's view state, not on channel data, so how the adapter sets
        // btn_del when it binds a row decides which path a tap takes.
        if (localFlagView.getVisibility() == View.GONE) {
            // 标识频道为本地频道
            channel.isLocal = true;
            // The home id is stored as the text form of the numeric _id of the app's current
            // remote home.
            channel.remoteHomeId =
                            String.valueOf(activity.getApp()
                                    .getRemoteHome()._id);
            List<ChannelNumPo> chList = new ArrayList<ChannelNumPo>();
            ChannelNumPo po = new ChannelNumPo();
            po.channel_code = channel.code;
            po.channel_name = channel.name;
            po.channel_num = "";
            po.channel_type = channel.channelType;
            po.logo_url = channel.logo;
            po.tombile_code = activity.getOperatorId();
            chList.add(po);
            // 新增频道
            boolean result = ChannelBusiness.saveChannel(
                    channel);
            // The flag is shown and flush_date is set only on success, so after a failed save the
            // row stays in the addable state and the user can tap again.
            if (result) {
                activity.adapter.notifyDataSetChanged();
                ToastUtil.show("添加成功", activity);
                PreferenceUtil.putBoolean("flush_date", true,
                        activity);
                localFlagView.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.show("添加失败", activity);
            }
        } else {
            ToastUtil.handleAddedChannel(activity, channel,
                    activity.adapter);
        }
    }
}
