/*
 * Runs on a worker thread and steps through the activity's remoteModels two seconds apart, sending
 * "voldown" with each one. It publishes the current index in selectedPosition and posts message 1
 * to the activity handler. After the last model it posts message 0, calls
 * AppConstants.onMatchFinished and resets selectedPosition and isRunning. The loop also ends once
 * isStarted is false.
 */
package com.soldania.epg.android.activity.setting;

import android.os.Message;

import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.ToastUtil;

import org.json.JSONObject;

/**
 * 自动匹配时执行的逻辑
  */
class AutoMatchRunnable implements Runnable {
    final AutoMatchLongClickListener listener;

    AutoMatchRunnable(AutoMatchLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int i = 0;
        // 从第一个遥控器开始发送降低音量的指令，用户取消时结束
        while (i < listener.activity.remoteModels.size() + 1
                && listener.activity.isStarted) {
            // 暂停状态下等待，直到标记重新变为true
            if (!listener.activity.isRunning) {
                // i is not advanced here, so while isRunning is false the loop stays on the same
                // model until the flag returns or isStarted turns false.
                continue;
            }
            // 设置当前匹配的遥控器位置
            listener.activity.selectedPosition = i;
            if (i != listener.activity.remoteModels.size()) {
                // 发送降低音量的指令
                SendRemoteBusiness.sendRemoteKey(
                        "voldown",
                        listener.activity.bluetoothHelper, listener.activity,
                        listener.activity.remoteModels.get(i));
                try {
                    // If model_remote is not valid JSON or lacks "name", the catch shows a toast
                    // and skips the progress message, but i still advances and the sleep still
                    // runs.
                    String content = listener.activity.remoteModels.get(i).model_remote;
                    JSONObject root = new JSONObject(content);
                    String name = root.getString("name");
                    System.out.println(name);
                    // 构造自动匹配中比例的显示
                    listener.activity.progressPercent = (int) ((i + 1) * 100.0 / listener.activity.remoteModels
                            .size());
                    // 构造消息，送到handler中处理前端UI显示
                    Message msg = Message.obtain();
                    // Code 1 makes RemoteAutoHandler show progressPercent; with 3 models, i = 1
                    // gives 2 * 100.0 / 3 = 66.66, truncated to 66.
                    msg.what = 1;
                    listener.activity.handler.sendMessage(msg);
                } catch (Exception e) {
                    ToastUtil.show("请重新进入，确保数据加载完全",
                            listener.activity);
                }
                i++;
                // 暂停2秒
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // 被中断时直接继续下一个
                }
                continue;
            }
            // 已到遥控器列表末尾，生成消息结束线程
            Message msg = Message.obtain();
            msg.what = 0;
            listener.activity.handler.sendMessage(msg);
            AppConstants.onMatchFinished(listener.activity);
            // 清理当前匹配位置和运行标识
            listener.activity.selectedPosition = -1;
            listener.activity.isRunning = false;
            break;
        }
    }
}
