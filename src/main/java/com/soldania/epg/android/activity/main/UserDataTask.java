/*
 * Background task that calls AppConstants.loadRemindPrograms with the main activity as its
 * context. It returns nothing and adds no post-execute step of its own.
 */
package com.soldania.epg.android.activity.main;

import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.task.AsyncTaskBase;

/**
 * Loads the user's saved data (the reminder list) off the main thread when the main screen
 * starts.
 */
class UserDataTask extends AsyncTaskBase<Void, Void, Void> {
	final MainActivity activity;

	UserDataTask(MainActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		AppConstants.loadRemindPrograms(activity);
		return null;
	}
}
