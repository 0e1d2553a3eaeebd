/*
 * Carries the remote JSON as a fixed value; refresh copies the current home's device_model into
 * the application and sets the preference flag.
 */
package com.soldania.epg.android.task;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.PreferenceUtil;

/**
 * Holds the current remote's JSON (device_model, or the string a remote screen returns).
 */
public class DataRefresher {
	public final String remoteJson;

	public DataRefresher(String remoteJson) {
		this.remoteJson = remoteJson;
	}

	/**
	 * Rebuilds the shared refresher from the current home, after that home was changed or saved;
	 * "flush_date" has the channel pages rebuilt for it.
	 */
	public static void refresh() {
		EpgApplication app = EpgApplication.getAppContext();
		// Before the application exists there is nothing to update, and the flag stays as it was.
		if (app == null) {
			return;
		}
		RemoteHome home = app.getRemoteHome();
		app.setDeviceModel(home.device_model);
		PreferenceUtil.putBoolean("flush_date", true);
	}
}
