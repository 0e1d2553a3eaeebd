/*
 * Opens a live channel in the PPTV app through a view intent that only that package can handle.
 * The id goes in both the URI and an extra. When the app is missing, the launch fails with
 * ActivityNotFoundException and the user sees a toast instead.
 */
package com.soldania.epg.android.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a channel to the PPTV player app for live play.
 */
public class PptvLauncher {

	public static final String PPTV_PACKAGE = "com.pplive.androidphone";

	public static void launch(Activity activity, String pptvId) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pptv://player/live?vid=" + pptvId));
		intent.setPackage(PPTV_PACKAGE);
		intent.putExtra("vid", pptvId);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtil.show("请先安装PPTV", activity);
		}
	}
}
