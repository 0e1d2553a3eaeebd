/*
 * Shows the second step of the remote environment setup: the current region and operator, plus a
 * next control and an area control handled by listener classes. When the starting intent carries
 * setting=true, the header shows a three-dot step indicator with the second dot enlarged and
 * highlighted. Otherwise a plain title is used. initViews runs from onResume, so the region text
 * is rebuilt each time the screen returns to the foreground.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.util.AppInit;
import com.soldania.epg.android.util.StringUtil;

public class RemoteEnviromentSettingStep2 extends BaseActivity {
	boolean fromSettings;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_setting_environment_2);

		findViewById(R.id.remote_next).setOnClickListener(new RemoteStep2NextListener(RemoteEnviromentSettingStep2.this));
		findViewById(R.id.remotea_area).setOnClickListener(new RemoteStep2AreaListener(RemoteEnviromentSettingStep2.this));
	}

	@Override
	public void initViews () {
		super.initViews();
		HeaderBar header = new HeaderBar(this);
		fromSettings = getIntent().getBooleanExtra("setting", false);
		if (fromSettings) {
			header.setTitle("\u7b2c\u4e8c\u6b65");
			header.setContentVisibility(View.VISIBLE);
			Button back = (Button) header.getActivity().findViewById(R.id.header_iv_point_first);
			back.setBackgroundResource(R.drawable.point_base_step);
			// The first dot is sized to 24 dp and the current one to 30 dp, both converted to
			// pixels with this activity's density. The third dot keeps its layout size and only
			// gets the base drawable.
			int w = AppInit.dipToPx(RemoteEnviromentSettingStep2.this, 24f);
			android.widget.LinearLayout.LayoutParams lParams = new android.widget.LinearLayout.LayoutParams(w, w);
			back.setLayoutParams(lParams);

			Button point = (Button) header.getActivity().findViewById(R.id.header_iv_point_second);

			point.setBackgroundResource(R.drawable.point_cur_step);
			int w1 = AppInit.dipToPx(RemoteEnviromentSettingStep2.this, 30f);
			android.widget.LinearLayout.LayoutParams lParamse = new android.widget.LinearLayout.LayoutParams(w1, w1);
			point.setLayoutParams(lParamse);

			Button next = (Button) header.getActivity().findViewById(R.id.header_iv_point_third);

			next.setBackgroundResource(R.drawable.point_base_step);

		} else {
			header.setTitle("\u9065\u63a7\u73af\u5883\u8bbe\u7f6e");
		}

		header.setListener(defaultCallback);

		// getRemoteHome must not return null. An empty city name falls back to a fixed default,
		// while the operator id is appended as is.
		String middleRegion = getApp().getRemoteHome().getCity_name();
		if (StringUtil.isEmpty(middleRegion)) {
			middleRegion = "\u4e0a\u6d77";
		}
		((TextView) findViewById(R.id.tv_region)).setText(middleRegion + "-" + getApp().getRemoteHome().getOperator_id());
	}

	@Override
	public void initData () {
		super.initData();

	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {

	}

	@Override
	protected void onResume () {
		super.onResume();
		com.b.a.b.b(RemoteEnviromentSettingStep2.this);
		// A new HeaderBar and region label are built on every resume.
		initViews();
	}

	@Override
	protected void onPause () {
		super.onPause();
		com.b.a.b.a(RemoteEnviromentSettingStep2.this);
	}
}
