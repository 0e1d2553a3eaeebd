/*
 * Handles the home action by bringing MainActivity to the front and closing the remote activity.
 * Any other action id does nothing.
 */
package com.soldania.epg.android.activity.remote;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.callback.ActionListener;

class HomeNavigationListener implements ActionListener {

	final NewRemoteBtnActivity activity;

	HomeNavigationListener(NewRemoteBtnActivity newRemoteBtnActivity) {
		activity = newRemoteBtnActivity;
	}

	@Override
	public void onAction(View view, int actionId) {
		switch (actionId) {
		case R.id.action_home:
			Intent launch = new Intent(activity, MainActivity.class);
			// REORDER_TO_FRONT brings an existing MainActivity instance in the task forward
			// instead of creating a second one on top.
			launch.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			activity.startActivity(launch);
			// Finishing removes this remote screen from the back stack once the main screen is
			// shown.
			activity.finish();
		default:
			break;
		}
	}


}
