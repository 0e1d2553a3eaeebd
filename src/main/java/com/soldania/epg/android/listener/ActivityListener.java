/*
 * A click listener that finishes the given activity, for back buttons.
 */
package com.soldania.epg.android.listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the activity: a back button.
 */
public class ActivityListener implements View.OnClickListener {
	final Activity activity;

	ActivityListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
