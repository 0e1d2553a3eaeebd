/*
 * Moves on to RemoteEnviromentSettingStep3 for set-top-box models and forwards the goactivity
 * extra, which is 11 when absent. It finishes this screen so it does not stay beneath step three.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RemoteAutoNextClickListener implements View.OnClickListener {
	final RemoteAutoActivity activity;
	RemoteAutoNextClickListener(RemoteAutoActivity a){
		activity=a;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				RemoteEnviromentSettingStep3.class);
		intent.putExtra("device_type", DeviceModelActivity.TYPE_STB);
		Bundle bundle = new Bundle();
		int goactivity = activity.getIntent().getIntExtra("goactivity", 11);
		bundle.putInt("goactivity", goactivity);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.finish();
	}
}
