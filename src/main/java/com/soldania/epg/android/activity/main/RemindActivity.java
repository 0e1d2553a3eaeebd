/*
 * Lists the reminded programs. initViews loads them into the shared AppConstants.remindList and
 * gives that list to a RemindAdapter on the list view. The list is built once in onCreate and is
 * not reloaded on resume; onResume only reapplies the orientation.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.business.SensorBusiness;
import com.soldania.epg.android.common.AppConstants;

import java.util.ArrayList;

/**
 * 预约列表界面
 */
public class RemindActivity extends BaseActivity {
	private ListView remindListView;
	RemindAdapter remindAdapter;
	private SettingTitleBar titleBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_remind_list);
		titleBar = new SettingTitleBar(this);
		titleBar.setLeftVisibility(View.VISIBLE);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setTitle("预约");
		titleBar.show();
		initViews();
	}
	@Override
	public void initViews() {
		super.initViews();
		remindListView = (ListView) findViewById(R.id.remind_list);
		// Must run before the adapter is built, since the adapter receives
		// AppConstants.remindList as filled by this call.
		AppConstants.loadRemindPrograms(this);
		// The raw cast requires remindList to be an ArrayList at runtime.
		remindAdapter = new RemindAdapter(this, this,(ArrayList) AppConstants.remindList);
		remindListView.setAdapter(remindAdapter);
	}
	/**
	 * 手动设定屏幕方向
	 */
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
		SensorBusiness.setOrientation(this);
	}
}
