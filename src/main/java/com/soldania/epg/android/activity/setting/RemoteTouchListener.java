/*
 * Touch handler for the auto-match button that works with AutoMatchLongClickListener through the
 * activity's isFinished flag. Press shows the waiting label. On release or cancel without a prior
 * long press it shows a popup hint; otherwise it restores the label and clears isFinished. If the
 * worker holds a match position, it then pauses matching and opens SettingRomoteTestActivity for
 * that model.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动匹配按钮的触摸处理
  */
class RemoteTouchListener implements View.OnTouchListener {
    final SettingRemoteAutoActivity activity;

    RemoteTouchListener(SettingRemoteAutoActivity activity) {
        this.activity = activity;
    }

    /**
     * 按下时提示正在匹配，抬起时根据匹配状态给出提示或进入测试页面
     *
     * @param view 接触的视图
     * @param event 按钮事件
     * @return 始终返回false
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            activity.scanButton.setText("请等待\n正在匹配");
            break;
        // A plain tap leaves isFinished false, so the hint appears; a long press sets it true
        // before the finger lifts, so the release takes the other branch.
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            // 没有长按开始匹配时，在按钮附近显示长按提示
            if (!activity.isFinished) {
                // 计算提示与按钮的距离
                int margin = activity.scanButton.getTop();
                // 加入提示与按钮的间距
                margin += 45;
                // The popup offset is the button's top plus 45; a button top of 300 gives 345.
                ToastUtil
                        .showPopup(activity, R.drawable.toast_back_long,
                                0, margin);
            } else {
                activity.scanButton.setText("请长按\n自动匹配");
                activity.isFinished = false;
                // 已有匹配位置时，暂停匹配并进入测试页面
                if (activity.selectedPosition != -1) {
                    // Clearing isRunning stops AutoMatchRunnable from advancing past the current
                    // model while the test page is open.
                    activity.isRunning = false;
                    try {
                        // 取得当前匹配位置的型号相关数据
                        String content = activity.remoteModels
                                .get(activity.selectedPosition).model_remote;
                        // A model_remote that is not valid JSON or lacks "name" throws
                        // JSONException, which shows a toast and skips opening the test page.
                        JSONObject root = new JSONObject(content);
                        String name = root.getString("name");
                        // 生成数据传递给下一个页面
                        Intent intent = new Intent(activity,
                                SettingRomoteTestActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", name);
                        bundle.putInt("index", activity.selectedPosition);
                        bundle.putBoolean("edit", activity.edit);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 0);
                        activity.titleText
                                .setTextColor(activity.getResources()
                                        .getColor(R.color.green));
                        activity.titleText.setText(activity.getResources()
                                .getString(R.string.str_match_suc));
                        activity.progressView.setVisibility(View.INVISIBLE);
                    } catch (JSONException e) {
                        ToastUtil
                                .show("请重新进入，确保数据加载完全",
                                        activity);
                    }

                }
            }
            break;
        default:
            break;
        }
        return false;
    }
}
