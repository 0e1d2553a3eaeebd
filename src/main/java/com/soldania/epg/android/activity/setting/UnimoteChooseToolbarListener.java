/*
 * Title bar listener for the unimote choose page that finishes the activity on the
 * header_back_layout action and ignores every other action id, including the action button's.
 */
package com.soldania.epg.android.activity.setting;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

/**
 * 标题栏按钮的事件处理器，返回时关闭页面。
  */
class UnimoteChooseToolbarListener implements ActionListener {
    final SettingUnimoteChoose activity;

    UnimoteChooseToolbarListener(SettingUnimoteChoose activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View view, int actionId) {
        switch (actionId) {
        case R.id.header_back_layout:
            this.activity.finish();
            break;
        }
    }
}
