/*
 * Connects to the tapped remote from a background thread and reports the outcome to the handler as
 * MSG_CONNECTED or MSG_CONNECT_FAILED. A null connector from AppConstants counts as failure. After
 * connect returns, success is judged by the state of the connector that AppConstants hands back at
 * that point. Only on success are the device name and address stored in the private "setting"
 * preferences, before the success message is sent.
 */
package com.soldania.epg.android.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.DevicePo;
import com.soldania.epg.android.core.BluetoothConnector;

class DeviceConnectTask implements Runnable {
    private final DevicePo device;
    private final Handler handler;
    final DeviceItemClickListener parent;

    DeviceConnectTask(DeviceItemClickListener parent, DevicePo device,
            Handler handler) {
        this.parent = parent;
        this.device = device;
        this.handler = handler;
    }

    @Override
    public void run() {
        String name = device.deviceName;
        String address = device.deviceAddress;
        // getRemoteDevice builds a device object from the saved address without scanning. It
        // throws IllegalArgumentException if the address is malformed.
        BluetoothDevice bd = parent.setting.bluetoothAdapter.getRemoteDevice(address);

        BluetoothConnector connector = AppConstants.getBluetoothConnector(
                parent.setting, parent.setting.bluetoothHelper);
        if (connector == null) {
            handler.sendEmptyMessage(UnimoteSetting.MSG_CONNECT_FAILED);
            return;
        }

        connector.connect(bd);
        if (AppConstants.getBluetoothConnector(parent.setting,
                parent.setting.bluetoothHelper).state
                == BluetoothConnector.STATE_CONNECTED) {
            SharedPreferences preferences = parent.setting.getSharedPreferences(
                    "setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("unimote_name", name);
            editor.putString("unimote_address", address);
            // commit writes synchronously, so the stored address is already saved by the time the
            // handler reacts to MSG_CONNECTED.
            editor.commit();
            handler.sendEmptyMessage(UnimoteSetting.MSG_CONNECTED);
        } else {
            handler.sendEmptyMessage(UnimoteSetting.MSG_CONNECT_FAILED);
        }
    }
}
