/*
 * Keeps one app-wide list of activities, appended in the order add is called.
 */
package com.soldania.epg.android.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities the app has opened, in order.
 */
public class ActivityStack {
	private static ActivityStack instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Created on first use; synchronized so two threads cannot create two stacks.
	 */
	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void add(Activity activity) {
		activities.add(activity);
	}
}
