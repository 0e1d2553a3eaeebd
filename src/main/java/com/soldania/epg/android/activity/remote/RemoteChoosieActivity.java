/*
 * A chooser screen with a back button that closes it and a Bluetooth button that opens
 * RemoteBluetActivity. Both buttons are handled by one onClick that dispatches on view id.
 */
package com.soldania.epg.android.activity.remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;

public class RemoteChoosieActivity extends BaseActivity implements View.OnClickListener{
	private Button backButton;
	private Button bluetoothButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_remote_choosie);

		backButton = (Button) findViewById(R.id.btn_bar_back);
		backButton.setOnClickListener(this);
		bluetoothButton = (Button) findViewById(R.id.btn_remote_bluetooth);
		bluetoothButton.setOnClickListener(this);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bar_back:
			// Back closes the chooser itself.
			finish();
			break;
		case R.id.btn_remote_bluetooth:
			// Unlike back, this leaves the chooser on the back stack, so finishing
			// RemoteBluetActivity returns here.
			Intent intent = new Intent(this, RemoteBluetActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
