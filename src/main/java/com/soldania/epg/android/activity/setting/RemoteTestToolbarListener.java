/*
 * Title bar actions for the remote test page: the back layout finishes the page. The action button
 * opens SettingHomeEditActivity when edit is set, or MainActivity otherwise, with
 * FLAG_ACTIVITY_CLEAR_TOP so an existing instance is brought back with the activities above it
 * closed; other ids are ignored.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.callback.ActionListener;

/**
 * 标题栏按钮按下时的事件处理逻辑
  */
class RemoteTestToolbarListener implements ActionListener {
    /**
     * 该事件处理逻辑所属得遥控器测试Activity
     */
    final SettingRomoteTestActivity activity;

    RemoteTestToolbarListener(SettingRomoteTestActivity activity) {
        this.activity = activity;
    }

    /**
     * 用户点击标题栏按钮时的事件处理逻辑
     *
     * @param view 触发事件的组件，在该方法中将不被用到依然传递下来
     * @param actionId 触发事件的组件编号
     */
    @Override
    public void onAction(View view, int actionId) {
        switch (actionId) {
        case R.id.header_back_layout:
            activity.finish();
            break;

        case R.id.header_button_view:
            Intent intent = null;
            if (activity.edit) {
                intent = new Intent(activity, SettingHomeEditActivity.class);
            } else {
                intent = new Intent(activity, MainActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            break;
        }
    }
}
