/*
 * Back button handler on the remote test page. It resets the three test images, the prompt text
 * and the button area to their ready state, then moves index back by one and resends "voldown"
 * with that model. When index drops below zero no key is sent and a toast says this is the first
 * model.
 */
package com.soldania.epg.android.activity.setting;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.ToastUtil;

/**
 * 遥控器信息测试上一个按钮事件时，执行的逻辑
  */
class RemoteTestPrevClickListener implements View.OnClickListener {
    final SettingRomoteTestActivity activity;

    RemoteTestPrevClickListener(SettingRomoteTestActivity activity) {
        this.activity = activity;
    }

    /**
     * 跳转到上一个
     *
     * @param view 按钮
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.txt_back:
            activity.findViewById(R.id.ll_btns).setVisibility(View.GONE);
            activity.findViewById(R.id.layout_ready)
                    .setVisibility(View.VISIBLE);
            activity.volumeUpImage
                    .setImageResource(R.drawable.remote_test_empty);
            activity.channel1Image
                    .setImageResource(R.drawable.remote_test_empty);
            activity.channelUpImage
                    .setImageResource(R.drawable.remote_test_empty);
            activity.resultText.setText("请对匹配结果进行测试");
            activity.resultText.setTextColor(Color.WHITE);
            // For example, index 2 becomes 1 and the key is sent with remoteModels.get(1); index 0
            // becomes -1 and only the toast shows.
            activity.index--;
            if (activity.index >= 0) {
                activity.restoreButtons(new Button[] { activity.volumeUpButton,
                        activity.channel1Button, activity.channelUpButton });
                // 发送命令
                SendRemoteBusiness.sendRemoteKey(
                        "voldown",
                        activity.bluetoothHelper, activity,
                        activity.remoteModels.get(activity.index));
            } else {
                ToastUtil.show("当前为第一个");
            }
            break;
        default:
            break;
        }
    }
}
