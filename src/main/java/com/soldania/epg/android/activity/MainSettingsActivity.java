package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.Setting_ExpandableListAdapter;

/**
 * Description:[我的设置]
 */
public class MainSettingsActivity extends BaseActivity {

	ExpandableListView settingsList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_settings);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.onResume(this);
		// The adapter and listeners are rebuilt on every onResume, so the settings list is
		// refreshed each time.
		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.onPause(this);
	}

	@Override
	public void initViews() {
		super.initViews();
		settingsList = (ExpandableListView) findViewById(R.id.setting_list);
		settingsList.setAdapter(new Setting_ExpandableListAdapter(this));
		// Read before any group is expanded. At that point the visible item count equals the group
		// count, so the loop expands each group once.
		int groupCount = settingsList.getCount();
		settingsList.setSelector(R.drawable.list_selector);
		settingsList.setOnGroupClickListener(new MainSettingsGroupClickListener(this));
		for (int i = 0; i < groupCount; i++) {
			settingsList.expandGroup(i);
		}
		settingsList.setOnChildClickListener(new MainSettingsChildClickListener(this));
	}

	@Override
	public void initData() {
		super.initData();
	}
}
