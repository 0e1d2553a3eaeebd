/*
 * Passes the chosen remote's name and address to StatisticsBusiness.saveRemote on a separate
 * thread, with UnimoteSetting as the context. Nothing is returned to the code that starts it.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.business.StatisticsBusiness;
import com.soldania.epg.android.entity.DevicePo;

class SaveRemoteThread extends Thread {
    private final DevicePo device;
    final UnimoteSetting setting;

    SaveRemoteThread(UnimoteSetting setting, DevicePo device) {
        this.setting = setting;
        this.device = device;
    }

    @Override
    public void run() {
        StatisticsBusiness.saveRemote(device.deviceName,
                device.deviceAddress, setting);
    }
}
