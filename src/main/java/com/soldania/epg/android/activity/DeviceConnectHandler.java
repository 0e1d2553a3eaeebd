/*
 * Receives the outcome that DeviceConnectTask posts and updates UnimoteSetting on the thread whose
 * looper this Handler was created on. That is the UI thread when
 * DeviceItemClickListener.onItemClick builds it. Both outcomes first dismiss the progress dialog
 * opened for the tap. On success the handler either continues setup at
 * RemoteEnviromentSettingStep2, when settingMode is set, or returns to the settings screen. On
 * failure it shows a long toast and the screen stays open for another try.
 */
package com.soldania.epg.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soldania.epg.android.entity.DevicePo;

class DeviceConnectHandler extends Handler {
    private final DevicePo device;
    final DeviceItemClickListener parent;

    DeviceConnectHandler(DeviceItemClickListener parent, DevicePo device) {
        this.parent = parent;
        this.device = device;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case UnimoteSetting.MSG_CONNECTED:
            parent.setting.progressDialog.dismiss();
            if (parent.setting.settingMode) {
                // 首次登陆设置，连接完成之后，需要跳转到远程学习环境设置界面
                Intent step2Intent = new Intent(parent.setting, RemoteEnviromentSettingStep2.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("setting", true);
                step2Intent.putExtras(bundle);
                parent.setting.startActivity(step2Intent);
                parent.setting.connectDevice(device);
            } else {
                // 修改配置信息，连接完成之后需要回到设置界面
                Intent intent = new Intent(parent.setting,
                        MainSettingsActivity.class);
                parent.setting.startActivity(intent);
                // setResult is called before finish, so RESULT_OK reaches whichever activity
                // started this screen for a result.
                parent.setting.setResult(Activity.RESULT_OK);
                parent.setting.finish();
            }
            break;
        case UnimoteSetting.MSG_CONNECT_FAILED:
            parent.setting.progressDialog.dismiss();
            Toast.makeText(parent.setting, "蓝牙连接失败，请检查设备是否开启及配对密钥输入是否正确！",
                    Toast.LENGTH_LONG).show();
            break;
        }
    }
}
