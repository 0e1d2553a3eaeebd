/*
 * Starts a new Bluetooth scan for SettingBlueActivity. It disables the scan button and shows the
 * scanning view until BlueDiscoveryReceiver handles the discovery-finished broadcast.
 */
package com.soldania.epg.android.activity.setting;

import android.view.View;

import com.soldania.epg.android.R;

class BlueScanClickListener implements View.OnClickListener {
    final SettingBlueActivity activity;

    BlueScanClickListener(SettingBlueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.unimote_scan).setEnabled(false);
        activity.findViewById(R.id.unimote_vew).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.lblMessage).setVisibility(View.GONE);

        // A discovery already running is cancelled first, so the scan restarts.
        if (activity.bluetoothAdapter.isDiscovering()) {
            activity.bluetoothAdapter.cancelDiscovery();
        }

        activity.bluetoothAdapter.startDiscovery();

    }
}
