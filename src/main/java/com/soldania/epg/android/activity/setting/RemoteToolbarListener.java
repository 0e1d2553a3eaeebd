/*
 * On the back action it finishes the auto-match page and clears the remote model list held by
 * EpgApplication, so the list stored by RemoteDataCallback is dropped with the page; other action
 * ids are ignored.
 */
package com.soldania.epg.android.activity.setting;

import android.view.View;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

/**
 * 用户点击标题栏中返回按钮时，执行的逻辑。
  */
class RemoteToolbarListener implements ActionListener {
    /**
     * 该监听器所属的Activity
     */
    final SettingRemoteAutoActivity activity;

    RemoteToolbarListener(SettingRemoteAutoActivity activity) {
        this.activity = activity;
    }

    /**
     * 返回时关闭页面并清除应用中保存的遥控器列表
     *
     * @param view 发生事件的组件
     * @param actionId 发生事件的组件编号
     */
    @Override
    public void onAction(View view, int actionId) {
        switch (actionId) {
        case R.id.header_back_layout:
            activity.finish();
            ((EpgApplication) activity.getApplication()).setRemoteModels(null);
            break;
        }
    }
}
