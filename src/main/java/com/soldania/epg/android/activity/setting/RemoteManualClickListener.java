/*
 * Opens SettingRemoteManual for result with request code 10. It passes the page's edit flag, a
 * device_type of 1, and the goactivity value from this page's own intent, which becomes 1 when
 * that extra is absent.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 用户点击手动匹配时执行的逻辑，转向手动匹配相关的页面。
  */
class RemoteManualClickListener implements View.OnClickListener {
    final SettingRemoteAutoActivity activity;

    RemoteManualClickListener(SettingRemoteAutoActivity activity) {
        this.activity = activity;
    }

    /**
     * 用户点击手动匹配时执行的逻辑，转向手动匹配相关的页面。
     *
     * @param view 被点击的组件
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SettingRemoteManual.class);
        intent.putExtra("edit", activity.edit);
        intent.putExtra("device_type", 1);
        Bundle bundle = new Bundle();
        int goactivity = activity.getIntent().getIntExtra("goactivity", 1);
        bundle.putInt("goactivity", goactivity);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 10);
    }
}
