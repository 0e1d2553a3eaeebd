/*
 * Returns to step three, bringing an existing instance to the front when one is in the task. It
 * passes setting=true and the incoming goactivity value, which is 1 when absent.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RemoteStep31BackListener implements View.OnClickListener {
	final RemoteEnviromentSettingStep3_1 step;
	RemoteStep31BackListener(RemoteEnviromentSettingStep3_1 s){
		step = s;
	}
	public void onClick(View v) {
		
		Intent intent = new Intent(step,
				RemoteEnviromentSettingStep3.class);
		Bundle bundle = new Bundle();
		
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		bundle.putInt("goactivity", step.getIntent().getIntExtra("goactivity", 1));
		intent.putExtras(bundle);
		// The bundle is added again after setting is put, because the first putExtras call copied
		// it before that key existed.
		bundle.putBoolean("setting", true);
		intent.putExtras(bundle);
		step.startActivity(intent);
	}
}
