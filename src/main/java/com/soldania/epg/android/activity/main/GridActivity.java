/*
 * Lists programs for the tag given in the "tag" extra, which also titles the bar. onCreate picks
 * the request: for the one literal tag tested there it loads data type 5 through GridListCallback,
 * and for every other tag it loads type 0 for that tag through GridMapCallback. openBroadcast
 * hands the programs list and the chosen program to BroadcastActivity through its static fields,
 * then starts it with the same tag.
 */
package com.soldania.epg.android.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.business.NetWorkBusinesssNew;
import com.soldania.epg.android.business.SensorBusiness;
import com.soldania.epg.android.entity.Program;

import java.util.ArrayList;

public class GridActivity extends Activity {

	ListView listView;
	public String tag;
	int mode;
	private SettingTitleBar titleBar;
	/**
	 * Assigned by reference to BroadcastActivity.channelList in openBroadcast, so both screens
	 * share the same list object.
	 */
	ArrayList<Program> programs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid);
		listView = (ListView) findViewById(R.id.listView);
		tag = this.getIntent().getStringExtra("tag");
		titleBar = new SettingTitleBar(this);
		titleBar.setLeftVisibility(View.VISIBLE);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setTitle(tag);
		titleBar.showBackButton();
		// equals is called on the literal, so a null tag takes the loadByTag branch without a
		// NullPointerException.
		if ("正在播出".equals(tag)) {
			loadOnAir();
		} else {
			loadByTag();
		}
	}

	private void loadByTag() {
		NetWorkBusinesssNew.getDataDailog(this,0,new GridMapCallback(this),tag);
	}

	private void loadOnAir() {
		NetWorkBusinesssNew.getDataDailog(this,5,new GridListCallback(this));
	}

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

	public void openBroadcast(Program program){
		Intent intent = new Intent(this, BroadcastActivity.class);
		Bundle bundle = new Bundle();
		// The statics are set before startActivity so the new screen finds them when its onCreate
		// runs.
		BroadcastActivity.channelList = programs;
		BroadcastActivity.program = program;
		bundle.putString("tag", tag);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
