/*
 * Shows one channel's programme guide for seven days as seven ViewPager pages labelled Monday to
 * Sunday, each holding a ListView and a progress layout. The channel comes from the serialized
 * program extra. onCreate builds the pages, attaches the adapter and the TabPageIndicator, moves
 * to today's page and loads that day. loadDay shows the day's progress layout and requests
 * channel/show with request code 2, handing the answer to OneWeekGuideCallback. The header's right
 * icon shows whether the channel is one of the user's channels.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.SimplePagerAdapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.dialog.ProgramActionDialog;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.Calendar;

/***
 * 7天节目单页面
 * 
 * 
 */
public class OneWeekGuideNewActivity extends BaseActivity {

	public static final int REQUEST_WEEK = 2;
	public static final String CHANNEL_SHOW_URL = "channel/show";

	// program 频道节目对象
	Channel channel;
	/**
	 * Progress layouts for days 1 to 7, shown or hidden through setDayVisibility.
	 */
	LinearLayout day1Layout, day2Layout, day3Layout, day4Layout;
	LinearLayout day5Layout, day6Layout, day7Layout;

	ViewPager viewPager;

	ProgramActionDialog programDialog;
	// 七天的页面视图
	ArrayList<View> pageViews;

	HeaderBar titleBar;

	/**
	 * One list per day; all seven share itemClickListener.
	 */
	ListView dayList1, dayList2, dayList3, dayList4, dayList5, dayList6, dayList7;
	/**
	 * Page titles in pager order, Monday first, which is the order selectToday's index assumes.
	 */
	String[] weekDays = { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };

	/** 选定的哪一天节目 */
	int selectedDay = 1;

	ActionListener headerListener = new OneWeekGuideCollectListener(this);
	AdapterView.OnItemClickListener itemClickListener = new GuideProgramClickListener(this);
	ViewPager.OnPageChangeListener pageChangeListener = new GuidePageChangeListener(this);
	private String channelCode;
	/**
	 * Zero-based page index of today, set by selectToday: 0 is Monday and 6 is Sunday.
	 */
	private int todayIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneweek_guide_new);

		// The program extra is required, since its code and name are read without a null check.
		channel = (Channel) getIntent().getSerializableExtra("program");
		channelCode = channel.code;
		viewPager = (ViewPager) findViewById(R.id.pager);
		TabPageIndicator pageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		pageIndicator.setOnPageChangeListener(pageChangeListener);
		pageViews = new ArrayList<View>();
		// initViews fills pageViews and initData configures the lists and the title; both run
		// before the adapter below is built from pageViews.
		initViews();
		initData();
		SimplePagerAdapter viewPagerAdapter = new SimplePagerAdapter(pageViews, weekDays);
		viewPager.setAdapter(viewPagerAdapter);
		pageIndicator.setViewPager(viewPager);
		// selectToday sets todayIndex, so it must run before loadDay. Pages are zero-based and days
		// one-based, so today is todayIndex + 1.
		selectToday();
		loadDay(todayIndex + 1);
		// 设置菜单dialog
		programDialog = new ProgramActionDialog(OneWeekGuideNewActivity.this, R.layout.program_action_dialog,
				R.style.dialog, false);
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
		LayoutInflater inflater = getLayoutInflater();
		View dayView1 = inflater.inflate(R.layout.oneweek_guide_item, null);
		dayList1 = (ListView) dayView1.findViewById(R.id.oneweek_guide_item_list);
		day1Layout = (LinearLayout) dayView1.findViewById(R.id.oneweek_guide_item_progress);

		View dayView2 = inflater.inflate(R.layout.oneweek_guide_item, null);
		dayList2 = (ListView) dayView2.findViewById(R.id.oneweek_guide_item_list);
		day2Layout = (LinearLayout) dayView2.findViewById(R.id.oneweek_guide_item_progress);

		View dayView3 = inflater.inflate(R.layout.oneweek_guide_item, null);
		dayList3 = (ListView) dayView3.findViewById(R.id.oneweek_guide_item_list);
		day3Layout = (LinearLayout) dayView3.findViewById(R.id.oneweek_guide_item_progress);

		View dayView4 = inflater.inflate(R.layout.oneweek_guide_item, null);
		dayList4 = (ListView) dayView4.findViewById(R.id.oneweek_guide_item_list);
		day4Layout = (LinearLayout) dayView4.findViewById(R.id.oneweek_guide_item_progress);

		View dayView5 = inflater.inflate(R.layout.oneweek_guide_item, null);
		dayList5 = (ListView) dayView5.findViewById(R.id.oneweek_guide_item_list);
		day5Layout = (LinearLayout) dayView5.findViewById(R.id.oneweek_guide_item_progress);

		View dayView6 = inflater.inflate(R.layout.oneweek_guide_item, null);
		dayList6 = (ListView) dayView6.findViewById(R.id.oneweek_guide_item_list);
		day6Layout = (LinearLayout) dayView6.findViewById(R.id.oneweek_guide_item_progress);

		View dayView7 = inflater.inflate(R.layout.oneweek_guide_item, null);
		dayList7 = (ListView) dayView7.findViewById(R.id.oneweek_guide_item_list);
		day7Layout = (LinearLayout) dayView7.findViewById(R.id.oneweek_guide_item_progress);

		// Pages are added in day order, so page index i shows day i + 1.
		pageViews.add(dayView1);
		pageViews.add(dayView2);
		pageViews.add(dayView3);
		pageViews.add(dayView4);
		pageViews.add(dayView5);
		pageViews.add(dayView6);
		pageViews.add(dayView7);
	}

	@Override
	public void initData() {
		super.initData();
		dayList1.setDivider(null);
		dayList2.setDivider(null);
		dayList3.setDivider(null);
		dayList4.setDivider(null);
		dayList5.setDivider(null);
		dayList6.setDivider(null);
		dayList7.setDivider(null);
		// 设置点击监听
		dayList1.setOnItemClickListener(itemClickListener);
		dayList2.setOnItemClickListener(itemClickListener);
		dayList3.setOnItemClickListener(itemClickListener);
		dayList4.setOnItemClickListener(itemClickListener);
		dayList5.setOnItemClickListener(itemClickListener);
		dayList6.setOnItemClickListener(itemClickListener);
		dayList7.setOnItemClickListener(itemClickListener);

		/** 标题设置 */
		titleBar = new HeaderBar(this);
		titleBar.setTitle(channel.name);
		titleBar.setListener(headerListener);
		// When the channel code is found locally, the stored isMyChannel replaces the flag from
		// the extra, so the icon reflects the saved state; otherwise the extra's flag is kept.
		Channel mChannel = ChannelBusiness.getChannelByCode(channel.code);
		if (mChannel != null) {
			channel.isMyChannel = mChannel.isMyChannel;
		}
		titleBar.getRightIcon().setVisibility(View.VISIBLE);
		if (channel.isMyChannel) {
			titleBar.getRightIcon().setImageResource(R.drawable.setting_channel_has_chose);
		} else {
			titleBar.getRightIcon().setImageResource(R.drawable.setting_channel_not_chose);
		}
	}

	/** 定位到当天 */
	private void selectToday() {
		// 当前已经选中的天
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Sunday maps to 6 and
		// every other day drops by 2, e.g. Monday 2 gives 0 and Saturday 7 gives 5, matching
		// weekDays.
		if (day == 1) {
			day = 6;
		} else {
			day--;
			day--;
		}

		// 设置当前位置
		viewPager.setCurrentItem(day);
		todayIndex = day;
		// selectedDay is the one-based form, e.g. Wednesday gives todayIndex 2 and selectedDay 3.
		selectedDay = day + 1;
	}

	/** 滑到当天节目，(指定天数，与被滑动的控件) */
	void scrollToCurrent(int postion, ListView listView) {
		// postion is one-based, so it is compared with todayIndex + 1. Only today's list jumps to
		// AppConstants.currentProgramIndex; other days keep their position.
		if (postion == todayIndex + 1) {
			listView.setSelection(AppConstants.currentProgramIndex);
		}
	}

	/** 加载天数节目 */
	void loadDay(int day) {
		// The day's progress layout is made visible before the request is sent.
		setDayVisibility(day, View.VISIBLE);
		// The parameters are the channel code, the day as a string and the channel object, and
		// selectedDay is passed separately from day.
		NetworkDataBusiness.getWeekData(this, CHANNEL_SHOW_URL, REQUEST_WEEK, new Object[] { channel.code,
				String.valueOf(day), channel }, selectedDay, new OneWeekGuideCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/** 根据数字去隐藏显示 */
	void setDayVisibility(int day, int visibility) {
		// Days outside 1 to 7 match no case and change nothing.
		switch (day) {
		case 1:
			day1Layout.setVisibility(visibility);
			break;
		case 2:
			day2Layout.setVisibility(visibility);
			break;
		case 3:
			day3Layout.setVisibility(visibility);
			break;
		case 4:
			day4Layout.setVisibility(visibility);
			break;
		case 5:
			day5Layout.setVisibility(visibility);
			break;
		case 6:
			day6Layout.setVisibility(visibility);
			break;
		case 7:
			day7Layout.setVisibility(visibility);
			break;
		}
	}
}
