/*
 * Forwards a click on the title bar's back area to the bar's current ActionListener, using the
 * clicked view's id as the action id; with no listener set the click is dropped.
 */
package com.soldania.epg.android.activity.setting;

import android.view.View;

/**
 * 标题按钮返回点击事件处理类
 */
class HeaderBackClickListener implements View.OnClickListener {
    final SettingTitleBar titleBar;

    HeaderBackClickListener(SettingTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        if (titleBar.listener != null) {
            titleBar.listener.onAction(view, view.getId());
        }
    }
}
