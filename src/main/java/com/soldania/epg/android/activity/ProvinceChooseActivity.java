/*
 * Lists provinces, loaded from location/province with no parameters under request code 6 and
 * handed to ProvinceListCallback; taps go to ProvinceItemClickListener. When a screen started from
 * here returns, onActivityResult may store the selected province in the cached remote home and
 * passes its name back in the result intent. It then always closes this screen.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.adapter.ProvinceChooseAdapter;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Province;
import com.soldania.epg.android.entity.RemoteHome;

/**
 * 
 * 选择省份界面
 * 
 */
public class ProvinceChooseActivity extends BaseActivity {

	public static final String PROVINCE_URL = "location/province";

	public static final int PROVINCE_REQUEST = 6;

	ListView listView;

	ProvinceChooseAdapter adapter;

	AdapterView.OnItemClickListener itemClickListener = new ProvinceItemClickListener(this);

	boolean editMode = false;

	/** 标题 */
	private TextView titleText;

	protected Province selectedProvince;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.province_choose);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.onPause(this);
	}

	@Override
	public void initData() {
		super.initData();
		// editMode is read before loadProvinces starts the request, and it later chooses which remote
		// home is read and written.
		editMode = getIntent().getBooleanExtra("edit", false);
		titleText.setText(getString(R.string.setting_location_city));
		listView.setOnItemClickListener(itemClickListener);
		SettingTitleBar settingTitileBar = new SettingTitleBar(this);
		settingTitileBar.setTitle(getString(R.string.title_city_choose));
		settingTitileBar.showBack();
		settingTitileBar.setRightVisibility(View.GONE);
		loadProvinces();
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (ListView) this.findViewById(R.id.province_list);
		titleText = (TextView) this.findViewById(R.id.province_title);
	}

	private void loadProvinces() {
		// An empty parameter array asks for the province list, while CityChooseActivity sends a
		// province id to the same path.
		NetworkDataBusiness.getData(this, PROVINCE_URL, PROVINCE_REQUEST, new String[] {},
				new ProvinceListCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The province is stored only when the setting preference isNotSetValue is false (its
		// default) and a province has been selected. The home is read, changed and handed back
		// with the same editMode.
		if (!getSharedPreferences("setting", MODE_PRIVATE).getBoolean("isNotSetValue", false) && selectedProvince != null) {
			RemoteHome rh = getApp().getCachedRemoteHome(editMode);
			rh.province_name = selectedProvince.name;
			rh.province_id = selectedProvince.id;
			getApp().setRemoteHome(rh, editMode);
		}

		if (data != null && selectedProvince != null) {
			data.putExtra("province", selectedProvince.name);
			// The result code is 0 and the result carries the province name under the province
			// key. With no data intent or no selection, no result is set.
			setResult(0, data);
		}

		// finish runs for every request and result code, so returning from any screen started here
		// also closes the province list.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && AppConstants.isBackKeyLocked) {
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

}
