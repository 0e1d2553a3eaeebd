/*
 * Both ids are Settings.Secure.ANDROID_ID, read through the application's content resolver on
 * every call.
 */
package com.soldania.epg.android.util;

import android.provider.Settings;

import com.soldania.epg.android.EpgApplication;

/**
 * Ids of this phone.
 */
public class DeviceUtil {

	/** The Android id, "" when unknown. */
	public static String getDeviceCode() {
		// The application must already exist, or this throws a NullPointerException.
		String id = Settings.Secure.getString(EpgApplication.getAppContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/** The phone's id sent with statistics. */
	public static String getMobileId() {
		return getDeviceCode();
	}
}
