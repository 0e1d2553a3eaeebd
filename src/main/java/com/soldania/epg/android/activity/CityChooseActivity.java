/*
 * Shows the cities of one province. initData reads the province id, the province name and the edit
 * flag from the launching intent and puts the name in the title. It then requests
 * location/province with the id as the only parameter, under request code 4, and hands the answer
 * to CityListCallback. Item taps go to CityClickListener.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.adapter.ListView_CityChoose_Adapter;
import com.soldania.epg.android.business.NetworkDataBusiness;

public class CityChooseActivity extends BaseActivity {
	public static final String PROVINCE_URL = "location/province";
	public static final int REQUEST_PROVINCE = 4;
	AdapterView.OnItemClickListener itemClickListener = new CityClickListener(
			this);
	boolean editMode;
	ListView listView;
	ListView_CityChoose_Adapter adapter;
	private TextView titleText;
	private String provinceId;/* 传入的省份id */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.province_choose);
		// initViews must run before initData, because initData writes to titleText and listView,
		// and only initViews looks them up.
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
		Bundle bundle = getIntent().getExtras();
		editMode = getIntent().getBooleanExtra("edit", false);
		// The intent must carry extras, since bundle is read for both province keys without a null
		// check.
		provinceId = bundle.getString("province_id");
		titleText.setText(bundle.getString("province_name"));
		listView.setOnItemClickListener(itemClickListener);
		loadCities();
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (ListView) this.findViewById(R.id.province_list);
		titleText = (TextView) this.findViewById(R.id.province_title);
		SettingTitleBar settingTitileBar = new SettingTitleBar(this);
		settingTitileBar.showBack();
		settingTitileBar.setRightVisibility(View.GONE);
		settingTitileBar.setTitle(getString(R.string.title_city_choose));
	}

	private void loadCities() {
		NetworkDataBusiness.getData(this, PROVINCE_URL, REQUEST_PROVINCE,
				new String[] { provinceId },
				new CityListCallback(this));
	}

}
