/*
 * Lists the remote settings in four rows, all sharing one RemoteSettingClickListener. The values
 * come from the setting shared preferences and the app's remote home. Both initViews and initData
 * run from onResume, so values saved on other screens appear when the user returns.
 */
package com.soldania.epg.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.util.StringUtil;

public class RemoteSettingActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_setting);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(RemoteSettingActivity.this);
		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(RemoteSettingActivity.this);
	}

	@Override
	public void initViews() {
		super.initViews();
		HeaderBar header = new HeaderBar(this);
		header.setTitle("\u9065\u63a7\u5668\u8bbe\u7f6e");
		header.setListener(defaultCallback);

	}

	/**
	 * A field initializer, so it is set before onCreate even though it is declared after the
	 * methods, and initData can use it.
	 */
	View.OnClickListener clickListener = new RemoteSettingClickListener(this);

	@Override
	public void initData() {
		super.initData();
		findViewById(R.id.setting_remote_stb).setOnClickListener(clickListener);

		findViewById(R.id.setting_remote_tv).setOnClickListener(clickListener);

		findViewById(R.id.setting_remote_speed).setOnClickListener(
				clickListener);
		findViewById(R.id.setting_remote_bank).setOnClickListener(clickListener);

		SharedPreferences settings = getSharedPreferences(
				"setting", Context.MODE_PRIVATE);
		// Missing names fall back to a fixed not-set label, while brand names default to empty.
		// With nothing saved, a row therefore shows a leading space before that label.
		String unimoteName = settings.getString("unimote_name",
				"\u6ca1\u6709\u8bbe\u7f6e");

		((TextView) findViewById(R.id.setting_remote_bank_content))
				.setText(unimoteName);

		String stbname = settings.getString("stb_name", "\u6ca1\u6709\u8bbe\u7f6e");
		String stbBrandName = settings
				.getString("stb_brand_name", "");
		((TextView) findViewById(R.id.setting_remote_stb_content))
				.setText(stbBrandName + " " + stbname);

		String tvname = settings.getString("tv_name", "\u6ca1\u6709\u8bbe\u7f6e");
		String tvBrandName = settings.getString("tv_brand_name", "");
		((TextView) findViewById(R.id.setting_remote_tv_content))
				.setText(tvBrandName + " " + tvname);

		// operator_name is read directly as a field, and an empty value shows the not-set label.
		String areaName = StringUtil.isEmpty(getApp().getRemoteHome().operator_name) ? "\u6ca1\u6709\u8bbe\u7f6e"
				: getApp().getRemoteHome().operator_name;
		((TextView) findViewById(R.id.setting_remote_speed_content))
				.setText(areaName);

	}

}
