/*
 * Receives connection results from RemoteConnectTask for UnimoteSetting and turns them into
 * navigation. Both messages first dismiss setting.progressDialog. On success, a non-empty saved
 * stb_remote value replaces AppConstants.dataRefresher with a new DataRefresher, and MainActivity
 * is started with FLAG_ACTIVITY_CLEAR_TOP. On first launch it also gets the setting=true extra and
 * connectDevice is called. On failure a long toast is shown and the setting screen stays open for
 * a retry.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.DevicePo;
import com.soldania.epg.android.task.DataRefresher;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

class RemoteConnectHandler extends Handler {
    private final DevicePo device;
    final UnimoteSetting setting;

    RemoteConnectHandler(UnimoteSetting setting, DevicePo device) {
        this.setting = setting;
        this.device = device;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case UnimoteSetting.MSG_CONNECTED:
            setting.progressDialog.dismiss();
            String stbRemote = PreferenceUtil.getString("stb_remote",
                    "", setting);
            // When stb_remote is empty, the existing dataRefresher is left as it was.
            if (StringUtil.isNotEmpty(stbRemote))
                AppConstants.dataRefresher = new DataRefresher(
                        stbRemote);
            if (setting.isFirstLaunch) {
                // 首次登陆设置，连接完成之后跳转到主界面
                Intent mainIntent = new Intent(setting, MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP closes the activities above
                // it, including this setting screen, instead of stacking another screen on top.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putBoolean("setting", true);
                mainIntent.putExtras(bundle);
                setting.startActivity(mainIntent);
                setting.connectDevice(device);
            } else {
                // 修改配置信息，连接完成之后回到主界面
                Intent intent = new Intent(setting, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                setting.startActivity(intent);
            }
            break;
        case UnimoteSetting.MSG_CONNECT_FAILED:
            setting.progressDialog.dismiss();
            Toast.makeText(setting, "蓝牙连接失败，请检查设备是否开启及配对密钥输入是否正确！",
                    Toast.LENGTH_LONG).show();
            break;
        }
    }
}
