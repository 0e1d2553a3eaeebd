/*
 * A background thread that passes the device's name and address, with the activity, to
 * StatisticsBusiness.saveRemote, so the call does not block the caller's thread.
 */
package com.soldania.epg.android.activity.setting;

import com.soldania.epg.android.business.StatisticsBusiness;
import com.soldania.epg.android.entity.DevicePo;

class SaveRemoteThread extends Thread {

    final SettingBlueActivity activity;
    private final DevicePo device;

    SaveRemoteThread(SettingBlueActivity activity, DevicePo device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void run() {
        StatisticsBusiness.saveRemote(device.deviceName, device.deviceAddress, activity);
    }
}
