/*
 * Default ActionListener that SettingTitleBar installs: the header_back_layout id finishes the
 * bar's activity, and any other id, such as the action button's, is ignored.
 */
package com.soldania.epg.android.activity.setting;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

/**
 * 返回上一个页面
 */
class HeaderFinishListener implements ActionListener {
    final SettingTitleBar titleBar;

    HeaderFinishListener(SettingTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onAction(View view, int actionId) {
        switch (actionId) {
        case R.id.header_back_layout:
            titleBar.activity.finish();
            break;
        }
    }
}
