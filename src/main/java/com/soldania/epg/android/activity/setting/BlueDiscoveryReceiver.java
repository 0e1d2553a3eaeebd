/*
 * Listens for Bluetooth discovery broadcasts for SettingBlueActivity and adds found devices to the
 * activity's shared devices list, adapter and list view. A found device is ignored if it is
 * already bonded, has no name, or has a name that does not start with "UNIMOTE" in any letter
 * case. When discovery finishes, the receiver restores the scan controls that
 * BlueScanClickListener changed.
 */
package com.soldania.epg.android.activity.setting;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.DevicePo;

class BlueDiscoveryReceiver extends BroadcastReceiver {

    /**
     * The owning screen; each broadcast reads and changes its devices list, adapter and views
     * directly.
     */
    final SettingBlueActivity activity;

    BlueDiscoveryReceiver(SettingBlueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 发现设备
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // 从intent中获取设备
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Paired devices are skipped, so a rescan lists only unbonded remotes.
            if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED)
                return;

            String deviceName = bluetoothDevice.getName();
            // 如果该设备是未知设备或者不合法
            if (deviceName == null || !deviceName.toUpperCase().startsWith("UNIMOTE")) {
                return;
            }

            DevicePo device = new DevicePo(bluetoothDevice.getName(), bluetoothDevice.getAddress());
            // Only a device found while the list is empty is connected at once; later devices are
            // added only if their address is new.
            if (activity.devices.size() != 0) {
                // 列表中没有相同地址的设备时才添加
                boolean exists = false;
                // Devices are matched by address only, so two remotes with the same name but
                // different addresses both appear.
                for (int i = 0; i < activity.devices.size(); i++) {
                    if (activity.devices.get(i).deviceAddress
                            .equals(device.deviceAddress)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    activity.devices.add(device);
                }
            } else {
                activity.devices.add(device);
                activity.connectDevice(device);
            }
            // This runs for every accepted device, including a duplicate that was not added, so
            // the list is redrawn and its height reset each time.
            activity.adapter.notifyDataSetChanged();
            // 重设listView的高度
            SettingBlueActivity.setListViewHeight(activity.deviceList);
        }
        else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                .equals(action)) { // 搜索结束
            activity.setProgressBarIndeterminateVisibility(false);
            // The message label is shown only when the list is still empty after the scan ends.
            if (activity.devices.size() == 0) {
                activity.findViewById(R.id.lblMessage).setVisibility(View.VISIBLE);
            }
            // Hides the scanning view and re-enables the scan button that BlueScanClickListener
            // disabled.
            activity.findViewById(R.id.unimote_vew).setVisibility(View.GONE);
            activity.findViewById(R.id.unimote_scan).setEnabled(true);
        }
    }
}
