/*
 * Connects to a discovered remote by its address and reports the result to a Handler. It sends
 * message 10 when the connector ends up STATE_CONNECTED, and 11 otherwise, including when no
 * connector is available. On success, the address is saved through the activity before message 10
 * is sent. PairResultHandler reads these two codes.
 */
package com.soldania.epg.android.activity.setting;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.core.BluetoothConnector;
import com.soldania.epg.android.entity.DevicePo;

class PairRunnable implements Runnable {

    final SettingBlueActivity activity;
    private final DevicePo device;
    private final Handler handler;

    PairRunnable(SettingBlueActivity activity, DevicePo device, Handler handler) {
        this.activity = activity;
        this.device = device;
        this.handler = handler;
    }

    @Override
    public void run() {
        String deviceAddress = device.deviceAddress;

        BluetoothDevice bluetoothDevice = activity.bluetoothAdapter.getRemoteDevice(deviceAddress);
        BluetoothConnector connector = AppConstants.getBluetoothConnector(activity,
                activity.bluetoothHelper);

        // With no connector there is nothing to connect, so the failure code is sent at once.
        if (connector == null) {
            handler.sendEmptyMessage(11);
            return;
        }

        connector.connect(bluetoothDevice);
        // 检查连接结果
        connector = AppConstants.getBluetoothConnector(activity, activity.bluetoothHelper);

        // Only STATE_CONNECTED counts as success; any other state sends 11.
        if (connector.state == BluetoothConnector.STATE_CONNECTED) {
            // The address is stored before the message is sent, so PairResultHandler runs after it
            // is saved.
            activity.saveDeviceAddress(deviceAddress);
            handler.sendEmptyMessage(10);
        } else {
            handler.sendEmptyMessage(11);
        }
    }
}
