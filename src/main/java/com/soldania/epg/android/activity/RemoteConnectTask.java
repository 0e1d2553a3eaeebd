/*
 * Connects UnimoteSetting's Bluetooth connector to the chosen remote and posts MSG_CONNECTED or
 * MSG_CONNECT_FAILED to the given handler. If AppConstants has no connector, the task fails at
 * once. After connect, a second AppConstants lookup supplies the connector whose state decides
 * success. On success the remote's name and address are committed before the success message is
 * sent, so the handler finds them already stored.
 */
package com.soldania.epg.android.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.DevicePo;
import com.soldania.epg.android.core.BluetoothConnector;

/**
 * 连接蓝牙设备的线程任务
 */
class RemoteConnectTask implements Runnable {
    private final DevicePo device;
    private final Handler handler;
    final UnimoteSetting setting;

    RemoteConnectTask(UnimoteSetting setting, DevicePo device, Handler handler) {
        this.setting = setting;
        this.device = device;
        this.handler = handler;
    }

    @Override
    public void run() {
        String name = device.deviceName;
        String address = device.deviceAddress;
        BluetoothDevice bd = setting.bluetoothAdapter.getRemoteDevice(address);

        BluetoothConnector connector = AppConstants.getBluetoothConnector(
                setting, setting.bluetoothHelper);
        if (connector == null) {
            handler.sendEmptyMessage(UnimoteSetting.MSG_CONNECT_FAILED);
            return;
        }

        connector.connect(bd);
        if (AppConstants.getBluetoothConnector(setting,
                setting.bluetoothHelper).state
                == BluetoothConnector.STATE_CONNECTED) {
            SharedPreferences preferences = setting.getSharedPreferences(
                    "setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // unimote_name and unimote_address, in the private "setting" preferences, are where
            // the last remote that connected successfully is kept.
            editor.putString("unimote_name", name);
            editor.putString("unimote_address", address);
            editor.commit();
            handler.sendEmptyMessage(UnimoteSetting.MSG_CONNECTED);
        } else {
            handler.sendEmptyMessage(UnimoteSetting.MSG_CONNECT_FAILED);
        }
    }
}
