/*
 * Third setup step, where the user picks a box brand and model. initData asks for the current
 * operator's box models through a RemoteStep3ListCallback, and the list adapter is bound again on
 * resume once it has been set. The remote_next control opens DeviceBrandActivity and forwards the
 * goactivity extra. Brand data arriving in onActivityResult goes to handleBrandResult, which
 * requests box_model data handled by RemoteStep3ModelsCallback. saveSelectedModel runs a
 * RemoteStep3SaveTask.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.RemoteModelAdapter;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.util.AppInit;
import com.soldania.epg.android.widget.LinearLayoutForListView;

public class RemoteEnviromentSettingStep3 extends BaseActivity implements View.OnClickListener {
	LinearLayoutForListView listView;
	/**
	 * Never assigned in this class, so the onResume rebind only happens once something else sets
	 * it.
	 */
	RemoteModelAdapter adapter;
	RemoteModel selectedModel;

	RelativeLayout nextLayout;
	RelativeLayout backLayout;
	String brandName;
	boolean fromSettings;
	/**
	 * A field initializer, so the listener holds this activity before onCreate has built any
	 * views.
	 */
	View.OnClickListener itemClickListener = new RemoteStep3ItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_setting_environment_3);
		initViews();
		initData();

	}

	@Override
	public void initViews() {
		super.initViews();
		HeaderBar header = new HeaderBar(this);
		
		fromSettings = getIntent().getBooleanExtra("setting", false);
		if (fromSettings) {
			header.setTitle("\u7b2c\u4e09\u6b65");
			header.setContentVisibility(View.VISIBLE);
			Button back = (Button) header.getActivity()
					.findViewById(R.id.header_iv_point_first);
			back.setBackgroundResource(R.drawable.point_base_step);
			// The first two dots share one 24 dp LayoutParams object, and the third gets its own
			// 30 dp one.
			int w = AppInit.dpToPx(24f);
			android.widget.LinearLayout.LayoutParams lParams = new android.widget.LinearLayout.LayoutParams(
					w, w);
			back.setLayoutParams(lParams);

			Button point = (Button) header.getActivity()
					.findViewById(R.id.header_iv_point_second);
			point.setBackgroundResource(R.drawable.point_base_step);
			point.setLayoutParams(lParams);

			Button next = (Button) header.getActivity()
					.findViewById(R.id.header_iv_point_third);
			int w1 = AppInit.dpToPx(30f);
			android.widget.LinearLayout.LayoutParams cLayoutParams = new android.widget.LinearLayout.LayoutParams(
					w1, w1);
			next.setLayoutParams(cLayoutParams);
			next.setBackgroundResource(R.drawable.point_cur_step);
			((TextView) findViewById(R.id.tab_content_text))
					.setText("\u9009\u62e9\u6211\u7684\u673a\u9876\u76d2\u54c1\u724c\u53ca\u578b\u53f7");
		} else {
			header.setTitle("\u673a\u9876\u76d2\u8bbe\u7f6e");
		}
		header.setListener(defaultCallback);
		listView = (LinearLayoutForListView) findViewById(R.id.lv_brand);
		// remote_next is kept as backLayout and remote_next3 as nextLayout. onClick has a case
		// only for remote_next, so clicks on remote_next3 do nothing there.
		backLayout = (RelativeLayout) findViewById(R.id.remote_next);
		nextLayout = (RelativeLayout) findViewById(R.id.remote_next3);
		nextLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		
		listView.setItemClickListener(itemClickListener);
	}

	@Override
	public void initData() {
		super.initData();
		// Needs getRemoteHome to be non-null. The operator id is passed on unchecked.
		queryOperator(getApp().getRemoteHome().getOperator_id());
	}

	private void queryOperator(String operatorId) {
		NetworkDataBusiness.getOperatorBoxModels(this, operatorId,
				new RemoteStep3ListCallback(RemoteEnviromentSettingStep3.this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(RemoteEnviromentSettingStep3.this);
		// Both checks cover a resume before views or adapter exist. Otherwise the current children
		// are cleared and the adapter is bound again.
		if (adapter != null && listView != null) {
			listView.removeAllViews();
			listView.setAdapter(adapter);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(RemoteEnviromentSettingStep3.this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is passed on whatever its request or result code. Null data is ignored
		// inside.
		handleBrandResult(data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.remote_next:
				
				Intent intent=new Intent(this,DeviceBrandActivity.class);
				Bundle mBundle=new Bundle();
				
				// Forwards the goactivity extra, using 1 when this screen was started without it.
				mBundle.putInt("goactivity", getIntent().getIntExtra("goactivity",1));
				intent.putExtras(mBundle);
				startActivity(intent);
				
			break;
		}
	}

	/**
	 * Reads the picked brand and requests its box models, keeping brandName for later use. A
	 * device_type of 1, which is also the default, maps to "stb" and 2 to "tv". Any other value
	 * leaves category as the empty string.
	 */
	protected void handleBrandResult(Intent data) {
		if (data==null) {
			return;
		}
		String brandId = data.getStringExtra("brand_id");
		
		brandName = data.getStringExtra("stb_brand_name");
		
		String category="";
		// brandId may be null when the extra is absent. It is passed unchanged as the second
		// argument after the category.
		int deviceType =data.getIntExtra("device_type",DeviceModelActivity.TYPE_STB);
		if (deviceType==DeviceModelActivity.TYPE_STB) {
			category="stb";
		}else if (deviceType==DeviceModelActivity.TYPE_TV) {
			category="tv";
		}
		NetworkDataBusiness.getData(this, "box_model",
				DeviceModelActivity.REQUEST_MODEL,new String[]{category,brandId},
				new RemoteStep3ModelsCallback(RemoteEnviromentSettingStep3.this));
	}

	final void saveSelectedModel() {
		try {
			// The task receives this activity twice and an empty string. Any exception while
			// creating or starting it is only printed, so a failed start shows nothing on screen.
			new RemoteStep3SaveTask(
					RemoteEnviromentSettingStep3.this,
					RemoteEnviromentSettingStep3.this, "").execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
