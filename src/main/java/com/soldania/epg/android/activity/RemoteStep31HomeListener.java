/*
 * Goes back to MainActivity, reusing an existing instance in the task through
 * FLAG_ACTIVITY_REORDER_TO_FRONT, and finishes step 3_1 so it is not left behind.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.activity.main.MainActivity;

class RemoteStep31HomeListener implements View.OnClickListener {
	final RemoteEnviromentSettingStep3_1 step;
	RemoteStep31HomeListener(RemoteEnviromentSettingStep3_1 s){
		step = s;
	}
	public void onClick(View v) {
		Intent intent = new Intent(step, MainActivity.class);

		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		step.startActivity(intent);
		step.finish();
	}
}
