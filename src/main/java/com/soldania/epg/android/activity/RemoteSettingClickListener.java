/*
 * Opens the setup screen for the tapped entry. The set-top box and TV entries open brand choice
 * with their device type as an extra, setting_remote_bank opens UnimoteSetting, and the speed
 * entry opens AreaNetworkActivity. Other ids do nothing, and this screen stays open beneath each
 * one.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;

class RemoteSettingClickListener implements View.OnClickListener {
	final RemoteSettingActivity activity;
	RemoteSettingClickListener(RemoteSettingActivity a){
		activity=a;
	}

	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.setting_remote_stb:

			intent = new Intent(activity, DeviceBrandActivity.class);
			intent.putExtra("device_type", DeviceBrandActivity.TYPE_STB);
			activity.startActivity(intent);
			break;
		case R.id.setting_remote_bank:

			
			 intent = new Intent(activity, UnimoteSetting.class);
			
			 activity.startActivity(intent);
			break;
		case R.id.setting_remote_tv:

			intent = new Intent(activity, DeviceBrandActivity.class);
			intent.putExtra("device_type", DeviceBrandActivity.TYPE_TV);

			activity.startActivity(intent);
			break;
		case R.id.setting_remote_speed:

			intent = new Intent(activity, AreaNetworkActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
