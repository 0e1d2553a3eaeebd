/*
 * Receives Bluetooth discovery broadcasts for UnimoteSetting and keeps its device list and screen
 * in step. A found device is added to setting.devices if it is not already bonded and its name
 * starts with UNIMOTE in any letter case. After each such device the adapter and the list height
 * are refreshed. When discovery finishes, the receiver hides the progress views and re-enables the
 * scan button that ScanClickListener disabled. It also shows the no-device hint if the list is
 * still empty.
 */
package com.soldania.epg.android.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.DevicePo;

class BluetoothDiscoveryReceiver extends BroadcastReceiver {
    final UnimoteSetting setting;

    BluetoothDiscoveryReceiver(UnimoteSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(
                    BluetoothDevice.EXTRA_DEVICE);
            // Bonded devices return early, so a remote that is already paired never appears in the
            // scan list.
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                return;
            }
            String name = device.getName();
            // The null check comes first because toUpperCase on a null name would throw. For
            // example, "Unimote-01" passes, while "Remote" or an unnamed device is skipped.
            if (name == null || !name.toUpperCase().startsWith(
                    "UNIMOTE")) {
                return;
            }
            DevicePo deviceInfo = new DevicePo(device.getName(),
                    device.getAddress());
            // Devices are matched by address, so a device found twice is listed once. Only a
            // device added to an empty list goes to startPairing.
            if (setting.devices.size() != 0) {
                // 只添加列表中尚未存在的设备
                boolean exists = false;
                for (int i = 0; i < setting.devices.size(); i++) {
                    if (setting.devices.get(i).deviceAddress.equals(
                            deviceInfo.deviceAddress)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    setting.devices.add(deviceInfo);
                }
            } else {
                setting.devices.add(deviceInfo);
                setting.startPairing(deviceInfo);
            }
            // This runs for every accepted broadcast, including a repeat of a known address, so
            // the list view is redrawn and resized after each one.
            setting.deviceAdapter.notifyDataSetChanged();
            UnimoteSetting.fitListHeight(setting.deviceList);
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            // The title-bar spinner is turned off and the scan button is enabled again, so the
            // user can start another scan.
            setting.setProgressBarIndeterminateVisibility(false);
            if (setting.devices.size() == 0) {
                View noDeviceView = setting.findViewById(R.id.tv_no_device);
                noDeviceView.setVisibility(View.VISIBLE);
            }
            View progressBar = setting.findViewById(R.id.pb_progress);
            progressBar.setVisibility(View.GONE);
            View scanBtn = setting.findViewById(R.id.unimote_scan);
            scanBtn.setEnabled(true);
        }
    }
}
