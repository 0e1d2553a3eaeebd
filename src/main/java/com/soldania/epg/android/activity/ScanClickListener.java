/*
 * Starts a Bluetooth scan from UnimoteSetting. It locks the scan button and updates the progress
 * and hint views before starting discovery. Discovery reports asynchronously through broadcasts,
 * and BluetoothDiscoveryReceiver reverses these view changes when ACTION_DISCOVERY_FINISHED
 * arrives.
 */
package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.R;

class ScanClickListener implements View.OnClickListener {
    final UnimoteSetting setting;

    ScanClickListener(UnimoteSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // 屏蔽用户的点击事件
        View scanBtn = setting.findViewById(R.id.unimote_scan);
        scanBtn.setEnabled(false);
        // 显示搜索条
        View progressBar = setting.findViewById(R.id.pb_progress);
        progressBar.setVisibility(View.VISIBLE);
        // 隐藏没有设备的提示
        View noDeviceView = setting.findViewById(R.id.tv_no_device);
        noDeviceView.setVisibility(View.GONE);
        // 开始搜索设备
        if (setting.bluetoothAdapter.isDiscovering()) {
            // 正在搜索设备中，先取消搜索设备，以保证后续可以正常搜索附近的设备
            setting.bluetoothAdapter.cancelDiscovery();
        }
        // 开始搜索附近的设备
        setting.bluetoothAdapter.startDiscovery();
    }
}
