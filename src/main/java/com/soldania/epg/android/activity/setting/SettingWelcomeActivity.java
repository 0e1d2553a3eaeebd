/*
 * First page of the setup wizard. It shows a HeaderBar titled "设置向导" and opens SettingNewActivity
 * when the start button is tapped.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;

/**
 * 操作向导第一级页面
 * 
 */
public class SettingWelcomeActivity extends BaseActivity implements
		View.OnClickListener {
	private Button startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_welcome);
		initViews();
	}

	@Override
	public void initViews() {
		HeaderBar bar = new HeaderBar(this);
		bar.setTitle("设置向导");
		bar.setListener(defaultCallback);
		startButton = (Button) findViewById(R.id.setting_start_btn);
		startButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent toIntent = null;
		switch (v.getId()) {
		case R.id.setting_start_btn:
			toIntent = new Intent(this, SettingNewActivity.class);
			break;
		}
		// Any other view id leaves toIntent null, so no activity starts.
		if(toIntent != null)
		startActivity(toIntent);
	}
}
