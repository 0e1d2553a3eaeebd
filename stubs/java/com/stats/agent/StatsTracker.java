package com.stats.agent;

import android.content.Context;

/**
 * A stand-in for the usage-statistics SDK: the calls are accepted and nothing is recorded or sent.
 */
public class StatsTracker {

	public static void onAppLaunch(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
