/*
 * Sets the activity's requested orientation from the "screenReverse" preference.
 */
package com.soldania.epg.android.business;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.soldania.epg.android.util.PreferenceUtil;

/**
 * Screen orientation: portrait, or upside-down portrait when "screenReverse" is set.
 */
public class SensorBusiness {

	public static void setOrientation(Activity activity) {
		// The preference defaults to false, so plain portrait is used until it is turned on.
		if (PreferenceUtil.getBoolean("screenReverse", false, activity)) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
