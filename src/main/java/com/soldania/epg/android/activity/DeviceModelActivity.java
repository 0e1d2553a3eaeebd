/*
 * Lists the models of one brand and saves the one picked. initViews reads the edit and setting
 * flags, the brand name and the target screen type from the intent. initData reads the brand id
 * and device type, then loadModels sends a box_model request with device and brand id, under
 * request code 11, to DeviceModelListCallback. saveModel starts a SaveRemoteTask for a chosen
 * RemoteModel.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.adapter.RemoteModelAdapter;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.entity.RemoteModel;

/**
 * Description:[选取型号]
 */
public class DeviceModelActivity extends BaseActivity {

	/**
	 * 跳转类型<br>
	 * 1 = STB 2 = TV 3 = OTHER
	 */
	public static final String GO_ACTIVITY_KEY = "goactivity";
	/** 跳转标示 */
	public static final int TYPE_STB = 1;
	/** 跳转标示 */
	public static final int TYPE_TV = 2;
	/** 跳转标示 */
	public static final int TYPE_OTHER = 3;
	/** 请求码 - 型号 */
	public static final int REQUEST_MODEL = 11;
	/** 设备类型 */
	protected int deviceType;
	/** 品牌ID */
	protected String brandId;
	/** 型号列表 */
	protected ListView listView;
	/** 适配器 */
	RemoteModelAdapter adapter;
	/** 编辑模式 */
	boolean editMode;
	/** 品牌名称 */
	String brandName;
	/** 选择哪个界面过来的 */
	private int goActivityType;
	/** 设置模式 */
	boolean settingMode;

	AdapterView.OnItemClickListener itemClickListener = new DeviceModelItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stb_brand_choose);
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
	public void initViews() {
		super.initViews();
		editMode = getIntent().getBooleanExtra("edit", false);
		settingMode = getIntent().getBooleanExtra("setting", false);
		brandName = getIntent().getStringExtra("stb_brand_name");
		listView = (ListView) this.findViewById(R.id.setting_device_list);
		TextView textView = (TextView) this.findViewById(R.id.setting_title_icon_name);
		textView.setText("选择型号");
		SettingTitleBar settingTitileBar = new SettingTitleBar(this);
		settingTitileBar.showBack();
		settingTitileBar.setRightVisibility(View.GONE);
		settingTitileBar.setTitle("机顶盒设置");
		// goActivityType falls back to TYPE_STB when the goactivity extra is missing.
		goActivityType = getIntent().getIntExtra(GO_ACTIVITY_KEY, TYPE_STB);
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		brandId = intent.getStringExtra("brand_id");/*品牌ID*/
		// deviceType also defaults to TYPE_STB, so a missing device_type extra requests
		// set-top-box models.
		deviceType = intent.getIntExtra("device_type", TYPE_STB);
		listView.setOnItemClickListener(itemClickListener);
		loadModels();
	}

	/** 获取型号 */
	protected void loadModels() {
		// Maps the type to the request's device parameter: 1 gives stb, 2 gives tv, and 3 or any
		// other value leaves it empty.
		String device = "";
		if (deviceType == TYPE_STB) {
			device = "stb";
		} else if (deviceType == TYPE_TV) {
			device = "tv";
		}
		// Parameter order is device first, then brand id; brandId is null when the brand_id extra
		// was absent.
		NetworkDataBusiness.getData(this, "box_model", REQUEST_MODEL, new String[] { device,
				brandId }, new DeviceModelListCallback(this));
	}

	/** 进行保存受控器对象 */
	void saveModel(RemoteModel remoteModel) {
		try {
			// The activity is passed as both the first and the second argument. Any exception
			// while creating or starting the task is printed and does not reach the caller.
			SaveRemoteTask task = new SaveRemoteTask(this, this, "", remoteModel);
			task.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
