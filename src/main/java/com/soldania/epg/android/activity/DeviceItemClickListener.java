/*
 * Starts a connection to the tapped entry in UnimoteSetting's device list. It first shows an
 * indeterminate, non-cancelable progress dialog and keeps it in setting.progressDialog. It then
 * runs DeviceConnectTask on a new thread, with a DeviceConnectHandler created here on the UI
 * thread, so results come back to that thread and the handler can dismiss the same dialog.
 */
package com.soldania.epg.android.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.DevicePo;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final UnimoteSetting setting;

    DeviceItemClickListener(UnimoteSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        DevicePo devicePo = (DevicePo) parent.getItemAtPosition(position);
        setting.progressDialog = ProgressDialog.show(setting, "连接中...",
                "如提示输入配对密钥，请输入：\n0000", true,
                false);
        Handler deviceConnectHandler = new DeviceConnectHandler(this, devicePo);
        Thread deviceConnectTask = new Thread(new DeviceConnectTask(this,
                devicePo, deviceConnectHandler));
        deviceConnectTask.start();
    }
}
