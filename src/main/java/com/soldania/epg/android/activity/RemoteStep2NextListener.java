/*
 * Advances from step two to RemoteEnviromentSettingStep3, marking it as a setup run with
 * setting=true and goactivity=3. Step two is not finished.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RemoteStep2NextListener implements View.OnClickListener {
	final RemoteEnviromentSettingStep2 step;
	RemoteStep2NextListener(RemoteEnviromentSettingStep2 s){
		step = s;
	}
	public void onClick(View v) {
		Intent intent = new Intent(step, RemoteEnviromentSettingStep3.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("setting", true);
		bundle.putInt("goactivity", 3);
		intent.putExtras(bundle);
		step.startActivity(intent);
	}
}
