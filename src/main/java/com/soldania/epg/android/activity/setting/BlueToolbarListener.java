/*
 * Title bar listener for the Bluetooth settings page: the action id R.id.header_back_container
 * finishes the activity, and every other id falls to the default case and is ignored, so the page
 * stays open.
 */
package com.soldania.epg.android.activity.setting;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

/**
 * 标题侧边按钮的事件，即关闭按钮时执行的逻辑。
  */
class BlueToolbarListener implements ActionListener {
    /**
     * 该监听器所在的Activity内
     */
    final SettingBlueActivity activity;

    BlueToolbarListener(SettingBlueActivity activity) {
        this.activity = activity;
    }

    /**
     * 标题侧边按钮的事件，即关闭按钮时执行的逻辑。
     *
     * @param view 触发事件的组件
     * @param actionId 引导执行逻辑的编号
     */
    @Override
    public void onAction(View view, int actionId) {
        switch (actionId) {
        case R.id.header_back_container:
            activity.finish();
            break;
        default:
            break;
        }
    }
}
