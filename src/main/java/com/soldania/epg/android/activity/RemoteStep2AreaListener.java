/*
 * Opens AreaNetworkActivity from step two of the remote setup and leaves step two on the back
 * stack.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.View;

class RemoteStep2AreaListener implements View.OnClickListener {
	final RemoteEnviromentSettingStep2 step;
	RemoteStep2AreaListener(RemoteEnviromentSettingStep2 s){
		step = s;
	}
	public void onClick(View v) {
		Intent intent = new Intent(step,
				AreaNetworkActivity.class);
		step.startActivity(intent);
	}
}
