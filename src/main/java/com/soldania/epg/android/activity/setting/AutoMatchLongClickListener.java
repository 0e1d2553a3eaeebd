/*
 * Long-pressing the auto-match button starts a background AutoMatchRunnable, but only after the
 * remote model list has loaded, SendRemoteBusiness.validateAuto passes and no match position is
 * held. It sets the activity's isFinished and isRunning flags, which RemoteTouchListener and the
 * worker thread read.
 */
package com.soldania.epg.android.activity.setting;

import android.graphics.Color;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.ToastUtil;

/**
 * 自动匹配按钮长按时的处理逻辑
  */
class AutoMatchLongClickListener implements View.OnLongClickListener {
    final SettingRemoteAutoActivity activity;

    AutoMatchLongClickListener(SettingRemoteAutoActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理用户长按自动匹配的逻辑
     * @param view 长按的按钮
     * @return 始终返回false
     */
    @Override
    public boolean onLongClick(View view) {
        if (activity.remoteModels == null) {
            ToastUtil.show("请重新进入，确保数据加载完全",
                    activity);
        } else {
            // These flags are set even when validation fails or a position is already held, so the
            // next ACTION_UP in RemoteTouchListener still takes its reset branch.
            activity.isFinished = true;
            activity.isRunning = true;
            // 校验通过且当前没有进行中的匹配时才开始自动匹配
            if (SendRemoteBusiness.validateAuto(
                    activity.bluetoothHelper, activity)
                    && activity.selectedPosition <= -1) {
                // 为界面元素赋值，确保显示“正在匹配”
                activity.titleText.setTextColor(Color.RED);
                activity.titleText.setText(activity.getResources().getString(
                        R.string.str_matching));
                // 开启发送自动匹配的线程
                new Thread(new AutoMatchRunnable(this)).start();
            }
        }
        return false;
    }
}
