/*
 * Looks up the city name through AppConstants.getCityName on its own thread, writes it onto the
 * app's current RemoteHome object in place, and then saves that home. Code that holds the same
 * RemoteHome sees the new name as soon as it is assigned, before the save has finished.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.RemoteHome;

class CityNameThread extends Thread {
    final BeginnerGuideActivity activity;

    CityNameThread(BeginnerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RemoteHome remoteHome = activity.getApp()
                .getRemoteHome();
        remoteHome.city_name = AppConstants
                .getCityName(activity);
        activity.getApp().saveRemoteHome(remoteHome);
    }
}
