/*
 * Lets the user choose the set-top box manually from the box models offered for the home's
 * operator, with an optional brand filter. initData asks NetworkDataBusiness for the operator's
 * box models through ManualRemoteLoadCallback. The brand row opens DeviceBrandActivity, whose
 * result comes back through onActivityResult and triggers a "box_model" request for that brand and
 * device type. Taps on model rows go to RemoteItemClickListener, and startSaveTask runs
 * RemoteSaveTask. onResume re-attaches the adapter so the list is rebuilt after the user returns.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.DeviceBrandActivity;
import com.soldania.epg.android.adapter.RemoteModelAdapter;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.widget.LinearLayoutForListView;

public class SettingRemoteManual extends BaseActivity implements
		View.OnClickListener {
	RelativeLayout brandLayout;
	LinearLayoutForListView modelListView;
	RemoteModelAdapter modelAdapter;
	RelativeLayout boxLayout;
	RemoteModel selectedModel;
	String brandName;
	boolean edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_remote_manual);
		initViews();
		initData();
	}

	@Override
	public void initViews() {
		super.initViews();
		SettingTitleBar titleBar = new SettingTitleBar(this);
		edit = getIntent().getBooleanExtra("edit", false);
		titleBar.setTitle("机顶盒设置");
		titleBar.getRightIcon().setVisibility(View.GONE);
		titleBar.setListener(defaultCallback);
		modelListView = (LinearLayoutForListView) findViewById(R.id.list_operators);
		brandLayout = (RelativeLayout) findViewById(R.id.layout_brand_choose);
		boxLayout = (RelativeLayout) findViewById(R.id.layout_box_choose);
		boxLayout.setOnClickListener(this);
		brandLayout.setOnClickListener(this);
		modelListView.setItemClickListener(clickListener);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_brand_choose:// 点击选择品牌
			Intent targetIntent = new Intent(this, DeviceBrandActivity.class);
			Bundle data = new Bundle();
			targetIntent.putExtra("edit", edit);
			// "goactivity" is passed on to the brand screen, defaulting to 1 when the launching
			// intent lacks it.
			data.putInt("goactivity", this.getIntent().getIntExtra("goactivity",
					1));
			targetIntent.putExtras(data);
			startActivity(targetIntent);
			break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		// Uses the application's RemoteHome rather than a pending one, so its operator id decides
		// which models load.
		RemoteHome remoteHome = getApp().getRemoteHome();
		loadOperator(remoteHome.getOperator_id());

	}

	private void loadOperator(String operator_id) {
		NetworkDataBusiness.getOperatorBoxModels(this,
				operator_id, new ManualRemoteLoadCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);

		// Child views are removed first, so setAdapter starts from an empty layout when the screen
		// returns.
		if (modelAdapter != null && modelListView != null) {
			modelListView.removeAllViews();
			modelListView.setAdapter(modelAdapter);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 选择完机顶盒品牌后返回的参数
		handleBrandResult(data);
	}

	/**
	 * Runs for every result whatever its code; a null intent does nothing.
	 */
	protected void handleBrandResult(Intent data) {
		if (data != null) {
			String brand_id = data.getStringExtra("brand_id");
			brandName = data
					.getStringExtra("stb_brand_name");
			// device_type 1, which is also the default, maps to "stb" and 2 maps to "tv"; any
			// other value leaves boxType empty.
			int device_type = data.getIntExtra("device_type", 1);
			String boxType = "";
			if (device_type == 1) {
				boxType = "stb";
			} else if (device_type == 2) {
				boxType = "tv";
			}
			// The box type and the brand id travel together as the request's parameter array, and
			// ManualRemoteListCallback handles the reply.
			NetworkDataBusiness.getData(this, "box_model",
					11, new String[] {
							boxType,
							brand_id }, new ManualRemoteListCallback(this));
		}
	}

	View.OnClickListener clickListener = new RemoteItemClickListener(this);

	/**
	 * Only exceptions thrown while creating or starting the task are caught here, and they are
	 * printed.
	 */
	final void startSaveTask() {
		try {
			new RemoteSaveTask(this, this, "").execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
