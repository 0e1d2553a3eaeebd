/*
 * Connects to the chosen device off the main thread. It resolves the stored address through the
 * activity's Bluetooth adapter, gets a connector from AppConstants and calls connect. It then
 * sends 10 to the handler when the state is STATE_CONNECTED, and 11 when it is not or when no
 * connector was returned.
 */
package com.soldania.epg.android.activity.setting;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.DevicePo;
import com.soldania.epg.android.core.BluetoothConnector;

/**
  * 在后台连接所选的蓝牙设备，并把结果发送给处理器
  */
class BlueConnectRunnable implements Runnable{
    /**
     * 该监听类相对应的处理器，用于建立消息传递
     */
    private final Handler handler;

    final BlueDeviceItemClickListener listener;

    /**
     * 需要建立连接的设备信息
     */
    private final DevicePo device;

    /**
     * 构造监听处理对象
     *
     * @param listener 用于处理的监听器
     * @param device 需要连接的设备
     * @param handler 处理的结果监听处理器
     */
    BlueConnectRunnable(BlueDeviceItemClickListener listener, DevicePo device,
            Handler handler)
    {
        this.listener = listener;
        this.device = device;
        this.handler = handler;
    }

    @Override
    public void run() {
        String address = device.deviceAddress;
        BluetoothDevice bluetoothDevice = listener.activity.bluetoothAdapter
                .getRemoteDevice(address);

        BluetoothConnector connector = AppConstants.getBluetoothConnector(
                listener.activity, listener.activity.bluetoothHelper);

        // 没有获得连接器时视为连接失败
        if (connector == null) {
            handler.sendEmptyMessage(11);
        } else {
            connector.connect(bluetoothDevice);
            // The state is checked as soon as connect returns, with no waiting, and is read from
            // the connector that a second getBluetoothConnector call returns.
            int state = AppConstants.getBluetoothConnector(listener.activity,
                    listener.activity.bluetoothHelper).state;
            // 状态3表示已连接
            if (state == BluetoothConnector.STATE_CONNECTED) {
                // 记录已连接设备的地址
                listener.activity.saveDeviceAddress(address);
                // Message 10 goes out only after the address is saved, so the handler's page
                // change always follows the save.
                handler.sendEmptyMessage(10);
            } else {
                handler.sendEmptyMessage(11);
            }
        }
    }
}
