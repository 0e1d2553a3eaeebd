/*
 * Lists set-top-box brands. initViews reads the edit flag and builds the title bar. initData then
 * attaches BrandClickListener and requests box_brand with the single parameter stb, under request
 * code 10, passing the result to BrandListCallback.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.adapter.ListView_BrandChoose_Adapter;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.entity.DeviceBrand;

/**
 * 
 * 选择<DIV>品牌<DIV>界面
 * 
 */
public class DeviceBrandActivity extends BaseActivity {

	/**
	 * Request code passed with the box_brand request in loadBrands.
	 */
	public static final int BRAND_REQUEST_CODE = 10;

	public static final int TYPE_STB = 1;

	public static final int TYPE_TV = 2;

	public static final int TYPE_OTHER = 3;

	public static String DEVICE_ADDRESS_KEY = "device_address";

	protected ListView listView;

	AdapterView.OnItemClickListener itemClickListener = new BrandClickListener(this);
	ListView_BrandChoose_Adapter adapter;
	boolean editMode;
	protected DeviceBrand selectedBrand;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares the stb_brand_choose layout with DeviceModelActivity, which also reads
		// setting_device_list from it.
		setContentView(R.layout.stb_brand_choose);
		initViews();
		initData();
	}

	@Override
	public void initViews() {
		super.initViews();
		// The edit flag defaults to false when the intent has no edit extra.
		editMode = getIntent().getBooleanExtra("edit", false);
		listView = (ListView) this.findViewById(R.id.setting_device_list);
		SettingTitleBar settingTitileBar = new SettingTitleBar(this);
		settingTitileBar.showBack();
		settingTitileBar.setRightVisibility(View.GONE);
		settingTitileBar.setTitle("机顶盒设置");
	}

	@Override
	public void initData() {
		super.initData();
		listView.setOnItemClickListener(itemClickListener);
		loadBrands();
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

	/**
	 * Protected, so a subclass can replace the request and keep this screen's layout and listener
	 * setup.
	 */
	protected void loadBrands() {
		NetworkDataBusiness.getData(this, "box_brand", BRAND_REQUEST_CODE, new String[] { "stb" },
				new BrandListCallback(this));
	}

}
