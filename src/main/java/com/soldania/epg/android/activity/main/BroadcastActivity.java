/*
 * Shows the broadcasts for one tag taken from the "tag" extra, and the tag also becomes the title.
 * onCreate binds the ViewPager, sets up a title bar with only the back control visible, and runs
 * BroadcastTabsTask. The program list and the selected program do not come through the intent; the
 * opener puts them in the static fields before starting the activity, as
 * GridActivity.openBroadcast does.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.business.NetWorkBusinesssNew;
import com.soldania.epg.android.business.SensorBusiness;
import com.soldania.epg.android.entity.Program;

import java.util.ArrayList;

public class BroadcastActivity extends FragmentActivity {

	private int index;
	private SettingTitleBar titleBar;
	public String tag;
	ViewPager viewPager;
	/**
	 * Static and shared with the opening screen. It must be assigned before startActivity, and it
	 * holds the opener's list itself, not a copy.
	 */
	public static ArrayList<Program> channelList;
	public static Program program;
	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.onResume(this);
		SensorBusiness.setOrientation(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_broadcast);
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		tag = getIntent().getStringExtra("tag");
		titleBar = new SettingTitleBar(this);
		titleBar.setLeftVisibility(View.VISIBLE);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setTitle(tag);
		titleBar.showBackButton();
		BroadcastTabsTask task = new BroadcastTabsTask(this,this);
		task.execute();
	}


	private void loadBroadcastData() {
		NetWorkBusinesssNew.getDataDailog(this,3,new BroadcastDataCallback(this),tag);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only channelList is reset here. Clearing it stops the static field from keeping the list
		// alive after this screen is destroyed.
		channelList = null;
	}
}
