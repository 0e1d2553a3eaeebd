/*
 * Lets the user pick a TV operator for the city stored in the app's remote-home record. The city's
 * operators are fetched by a reflective call, and a chosen operator's id and name are handed to
 * ChannelBusiness.saveTomblie. onCreate only sets the layout: views, header and data are rebuilt
 * in every onResume, so returning from another screen shows the current city and reloads the list.
 */
package com.soldania.epg.android.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.OperatorAdapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.business.CityBusiness;
import com.soldania.epg.android.util.StringUtil;

public class AreaNetworkActivity extends BaseActivity {
	public static final int REQUEST_CODE = 12;
	
	protected ListView listView;
	boolean firstStart;
	private Button settingButton;
	protected OperatorAdapter operatorAdapter;

	View.OnClickListener clickListener = new AreaNetworkClickListener(this);
	AdapterView.OnItemClickListener itemListener = new OperatorItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area_network_layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	}

	@Override
	public void initViews() {
		super.initViews();
		// "fristStart" is true (or absent) until the first setup ends; this flag is its opposite, so
		// during the first setup it is false, which hides the back button below.
		firstStart = !getDefaultPreferences().getBoolean("fristStart", true);
		HeaderBar headerBar = new HeaderBar(this);
		settingButton = (Button) findViewById(R.id.setButton);
		settingButton.setOnClickListener(clickListener);
		if (!firstStart) {
			headerBar.hideBackButton();
		}
		headerBar.setTitle("电视运营商设置");
		headerBar.setListener(defaultCallback);
		listView = (ListView) findViewById(R.id.listview_areanetwork);
		listView.setOnItemClickListener(itemListener);
	}

	@Override
	public void initData() {
		super.initData();
		RelativeLayout location = (RelativeLayout) findViewById(R.id.location);
		location.setOnClickListener(clickListener);
		SharedPreferences setting = getDefaultPreferences();
		String cityName;
		// An empty city name shows placeholder text instead, and the check below tests for that
		// same text.
		if (StringUtil.isEmpty(getApp().getRemoteHome().getCity_name())) {
			cityName = "没有设置";
		} else {
			cityName = getApp().getRemoteHome().getCity_name();
		}
		((TextView) findViewById(R.id.city_name_tv)).setText(cityName);
		
		// Operators load when a city id is stored or a real city name was found; with neither, the
		// list stays empty.
		if (StringUtil.isNotEmpty(getApp().getRemoteHome().city_id) || !"没有设置".equals(cityName)) {
			loadOperators(cityName);
		}
	}

	protected void loadOperators(String cityName) {
		// Invokes the Method from CityBusiness.getOperatorMethod on the CityBusiness class object,
		// with the city name as its only argument, through executeMethod; the result goes to
		// OperatorListCallback.
		executeMethod(CityBusiness.getOperatorMethod(),
				CityBusiness.class, new OperatorListCallback(this), cityName);
	}

	void saveChannels(String operatorId, String operatorName) {
		// The save callback is built with the same operator id and name that are passed to the
		// save.
		ChannelBusiness.saveTomblie(operatorId, operatorName, this, new OperatorSaveCallback(this, operatorId, operatorName));
	}
}
