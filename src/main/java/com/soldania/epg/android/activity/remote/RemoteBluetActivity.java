/*
 * A screen opened from the remote chooser. It shows the webview detail layout and closes when its
 * title-bar back button is tapped.
 */
package com.soldania.epg.android.activity.remote;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;

public class RemoteBluetActivity extends BaseActivity implements View.OnClickListener{
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_detail);
		
		backButton = (Button) findViewById(R.id.btn_bar_back);
		// Only the back button is registered, so it is the only id onClick acts on.
		backButton.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bar_back:
			// Finishing returns to whichever activity opened this one, such as
			// RemoteChoosieActivity.
			finish();
			break;

		default:
			break;
		}
	}
}
