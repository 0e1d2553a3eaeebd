/*
 * Updates the auto-match page from the messages AutoMatchRunnable posts, on the thread that owns
 * this handler. Code 1 shows the progress percentage with the red "matching" title, code 0 shows
 * the green success title and hides the progress view, and other codes are ignored.
 */
package com.soldania.epg.android.activity.setting;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.soldania.epg.android.R;

/**
 * 处理自动匹配时的UI事件
  */
class RemoteAutoHandler extends Handler {
    /**
     * 该处理器作用的Activity
     */
    final SettingRemoteAutoActivity activity;

    RemoteAutoHandler(SettingRemoteAutoActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理自动匹配线程发来的消息
     *
     * @param msg 消息，从Message对象上解析
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 在自动匹配的逻辑中，只使用0和1两个消息
        switch (msg.what) {
        // 当0的时候表示匹配结束
        case 0:
            activity.titleText.setTextColor(activity.getResources().getColor(
                    R.color.green));
            activity.titleText.setText(activity.getResources().getString(
                    R.string.str_match_suc));
            // INVISIBLE keeps the view's layout space, so the page does not shift when progress
            // hides.
            activity.progressView.setVisibility(View.INVISIBLE);
            break;
        // 1的时候表示匹配中，并显示进度
        case 1:
            // progressPercent holds the truncated percentage computed by the worker; for example, 2
            // of 3 models shows "66%".
            activity.brandText.setText(new StringBuilder().append(
                    activity.progressPercent).append("%").toString());
            // The progress view is made visible on every update, so a view hidden by code 0 comes
            // back if matching posts again.
            activity.progressView.setVisibility(View.VISIBLE);
            // 但题头表示为“正在匹配”
            activity.titleText.setTextColor(Color.RED);
            activity.titleText.setText(activity.getResources().getString(
                    R.string.str_matching));
            break;
        default:
            break;
        }
    }
}
