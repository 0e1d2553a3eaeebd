/*
 * Final screen of the remote setup. It shows the saved box brand and model name and offers two
 * controls handled by listener classes. Views are built in onResume, so the summary is read from
 * preferences again each time the screen comes back.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.soldania.epg.android.R;

public class RemoteEnviromentSettingStep3_1 extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_setting_environment_4);

		findViewById(R.id.remote_next).setOnClickListener(new RemoteStep31HomeListener(RemoteEnviromentSettingStep3_1.this));
		findViewById(R.id.remotea_area).setOnClickListener(new RemoteStep31BackListener(RemoteEnviromentSettingStep3_1.this));

	}

	@Override
	public void initViews() {
		super.initViews();
		HeaderBar header = new HeaderBar(this);
		header.setTitle("\u5b8c\u6210\u9065\u63a7\u5668\u8bbe\u7f6e");
		header.setListener(defaultCallback);
		((TextView) findViewById(R.id.tv_region)).setText(com.soldania.epg.android.util.PreferenceUtil.getString("stb_brand_name", "", RemoteEnviromentSettingStep3_1.this) +"-" + com.soldania.epg.android.util.PreferenceUtil.getString("stb_name", "", RemoteEnviromentSettingStep3_1.this));
	}

	@Override
	public void initData() {
		super.initData();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(RemoteEnviromentSettingStep3_1.this);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(RemoteEnviromentSettingStep3_1.this);
	}
}
