/*
 * Shows the settings menu as an expandable list built from the SETTINGS table, with every group
 * expanded. Group taps go to MainSettingsGroupClickListener and child taps to
 * MainSettingsChildClickListener. The list and its adapter are rebuilt in onResume, so each return
 * to this screen starts again with all groups expanded.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
		settingsList.setAdapter(createAdapter());
		// Read right after setAdapter, while every group is still collapsed, so the flat count
		// equals the group count: 3 for the table below.
		int groupCount = settingsList.getCount();
		settingsList.setSelector(R.drawable.list_selector);
		settingsList.setOnGroupClickListener(new MainSettingsGroupClickListener(this));
		for (int i = 0; i < groupCount; i++) {
			settingsList.expandGroup(i);
		}
		settingsList.setOnChildClickListener(new MainSettingsChildClickListener(this));
	}

	/**
	 * The groups and rows in the order MainSettingsChildClickListener reads them: account; home,
	 * advanced, setup wizard; feedback, about, guide.
	 */
	static final String[][] SETTINGS = { { "账号", "账号管理" }, { "设置", "我的家庭", "高级设置", "设置向导" },
			{ "其他", "意见反馈", "关于", "新手指南" } };

	/**
	 * Each SETTINGS row becomes one group. Element 0 is the group title and elements 1 onward are
	 * its children, each wrapped in a map under the key name, which both row layouts bind to
	 * text_name.
	 */
	private SimpleExpandableListAdapter createAdapter() {
		List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
		List<List<Map<String, String>>> children = new ArrayList<List<Map<String, String>>>();
		for (String[] group : SETTINGS) {
			groups.add(Collections.singletonMap("name", group[0]));
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (int i = 1; i < group.length; i++) {
				rows.add(Collections.singletonMap("name", group[i]));
			}
			children.add(rows);
		}
		String[] from = { "name" };
		int[] to = { R.id.text_name };
		return new SimpleExpandableListAdapter(this, groups, R.layout.adapter_setting_parent, from, to,
				children, R.layout.adapter_setting_item, from, to);
	}

	@Override
	public void initData() {
		super.initData();
	}
}
