/*
 * Shows channels on five pager tabs, one ListView per TAB_TITLES entry, each backed by the
 * channelsByType list and the adapter at the same index. initViews inflates the pages and
 * schedules loadDBDate through executeMethod with a ChannelListCallback; loadDBDate reads each
 * tab's channels from ChannelBusiness for the current region. While the activity is started,
 * FlushChannelUIService runs and ChannelFlushReceiver listens for the flush-time and flush-channel
 * actions. On resume, the "flush_date" preference triggers a reload and rebuilds the adapters that
 * exist, and "flush_channel_data" starts a DelayedInitThread. updateChannelProgress writes
 * percentages into each channel's current program and sets "flush_channel_data" when a program has
 * reached its end.
 */
package com.soldania.epg.android.activity.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.adapter.MainChannelAdapter;
import com.soldania.epg.android.adapter.SimplePagerAdapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.common.DateUtil;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.service.FlushChannelUIService;
import com.soldania.epg.android.listener.ChannelItemClickListener;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.widget.TabPageIndicator;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MainChannelPagerActivity extends BaseActivity {

	public static final String FLUSH_TIME_ACTION = "ACTION_FLUSH_TIME";
	public static final String FLUSH_CHANNEL_ACTION = "ACTION_FLUSH_CHANNEL";
	public static final int DEFAULT_TAB = 1;
	public static final String CHANNEL_LIST_TYPE = "channel/list";
	/** "央视", "卫视", "高清","数字", "其他" */
	private static String[] TAB_TITLES = new String[] { "央视", "卫视", "高清",
			"数字", "其他" };
	ViewPager viewPager;
	/**
	 * The three arrays are parallel: index i, from 0 to 4, is the same tab in each.
	 */
	ListView[] channelListViews = new ListView[TAB_TITLES.length];
	MainChannelAdapter[] channelAdapters = new MainChannelAdapter[TAB_TITLES.length];
	/**
	 * Created as a raw array because Java cannot create a generic List<Channel>[] directly.
	 * Element types are not checked.
	 */
	List<Channel>[] channelsByType = new List[TAB_TITLES.length];

	private BroadcastReceiver flushReceiver = new ChannelFlushReceiver(this);

	ChannelItemClickListener channelItemListener;
	long lastFlushTime;

	Handler handler = new ChannelDataHandler(this);
	View.OnClickListener itemClickListener = new ChannelClickListener(this);
	ViewPager.OnPageChangeListener pageChangeListener = new ChannelPageScrollListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Above API 9 the thread policy is replaced by one that permits everything, so disk or
		// network work on this thread raises no StrictMode violation.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		setContentView(R.layout.activity_channel_tab);
		initData();
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Called on every onStart. Starting a service that is already running only delivers
		// another start command to it.
		startService(new Intent(this, FlushChannelUIService.class));
		IntentFilter filter = new IntentFilter();
		filter.addAction(FLUSH_TIME_ACTION);
		filter.addAction(FLUSH_CHANNEL_ACTION);
		// Registered in onStart and unregistered in onStop so each register is paired with an
		// unregister. Broadcasts sent while the activity is stopped are not received.
		registerReceiver(flushReceiver, filter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(flushReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.onResume(this);

		// The reset is only staged in the editor here. It is committed after the reload and the
		// adapter rebuild.
		if (getDefaultPreferences().getBoolean("flush_date",false)) {
			SharedPreferences.Editor editor = getDefaultPreferences().edit();
			editor.putBoolean("flush_date", false);
			loadDBDate();
			for (int i = 0; i < channelsByType.length; i++) {
				if (channelAdapters[i] != null) {
					// Only tabs that already have an adapter are rebuilt, each with a tab value of
					// its index plus 10 (tab 2 gets 12). Tabs never filled stay null.
					channelAdapters[i] = createAdapter(channelListViews[i],channelsByType[i], i + 10);
				}
			}
			refreshAdapters();
			editor.commit();
		}

		// The flag is not cleared in this method, so every resume starts a DelayedInitThread while
		// it stays true.
		if (getDefaultPreferences().getBoolean("flush_channel_data",false)) {
			DelayedInitThread delayedInitThread = new DelayedInitThread(this);
			delayedInitThread.start();
		}


	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.onPause(this);
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initViews() {
		super.initViews();
		stateListener = MainTabController.create(this);
		ArrayList<View> listViews = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setOnPageChangeListener(pageChangeListener);


		LayoutInflater lf = getLayoutInflater();
		// Each page is inflated without a parent. Its ListView is kept by index so later passes
		// can reach it through channelListViews.
		for (int i = 0; i < TAB_TITLES.length; i++) {
			View v = lf.inflate(R.layout.activity_channel_list, null);
			ListView listView = (ListView) v.findViewById(R.id.listView);
			channelListViews[i] = listView;
			listViews.add(v);
		}

		SimplePagerAdapter adapter = new SimplePagerAdapter(listViews,
				TAB_TITLES);
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);

		// Scheduled only after channelListViews is filled and the pager is set up.
		scheduleDbLoad();
		initExtras();
	}

	private void scheduleDbLoad() {
		Method loadDbDate;
		try {
			// getDeclaredMethod searches only the runtime class, and the name must match exactly.
			// A NoSuchMethodException is only logged, and then nothing loads.
			loadDbDate = getClass().getDeclaredMethod("loadDBDate");
			executeMethod(loadDbDate, this, new ChannelListCallback(this));
		} catch (NoSuchMethodException e) {
			Logger.printStackTrace(e);
		}
	}

	@SuppressWarnings("deprecation")
	private void initExtras() {
	}

	MainChannelAdapter createAdapter(ListView v,List<Channel> channels, int tab) {
		MainChannelAdapter adapter = new MainChannelAdapter(channels, this,itemClickListener, tab, getApp().getImageLoader(0));
		v.setAdapter(adapter);
		return adapter;
	}

	/**
	 * Synchronized on the activity, like applyChannelItems, so progress passes started from
	 * different threads do not overlap.
	 */
	synchronized void updateChannelProgress(ListView v,List<Channel> channels) {
		if (channels == null || channels.size() == 0)
			return;
		for (Channel c : channels) {
			try {
				if (c != null && c.getCurrentProgram() != null
						&& !StringUtil.isEmpty(c.getCurrentProgram().start_time)) {
					// For example, a d of 40 is stored as the program's progress. A d of 104
					// instead clears the channel's programs, sets "flush_channel_data" so the next
					// onResume starts a DelayedInitThread, and skips that channel.
					int d = DateUtil.getProgressPercent(c.getCurrentProgram());
					//如果进行的百分比大于或者等于了100%则需要去重新加载通道列表数据
					if (d >= 100) {
						c.programs.clear();
						//通知后台更新通道
						SharedPreferences.Editor editor = getDefaultPreferences().edit();
						editor.putBoolean("flush_channel_data", true);
						editor.commit();
						continue;
					}
					c.getCurrentProgram().progress = d;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		applyChannelItems(v,channels);
	}

	final void loadChannelData() {
		// Only when getChannelData returns true are the tabs reloaded from the local store and
		// message 0 sent to the handler.
		boolean flushed = ChannelBusiness.getChannelData(this, CHANNEL_LIST_TYPE);
		if (flushed) {
			loadDBDate();
			this.handler.sendEmptyMessage(0);
		}
	}


	synchronized private void applyChannelItems(ListView lv,List<Channel> channels) {
		if (lv == null || channels == null)
			return;
		// Only rows currently laid out are updated, each with the channel at its list position,
		// and only when the channels reach the last row shown, so get stays in range.
		int total = lv.getChildCount();
		// For example, with first visible position 8, 6 laid-out rows and 13 channels, 14 > 13, so
		// nothing is updated.
		if (lv.getFirstVisiblePosition() + total > channels.size())
			return;
		try {
			for (int i = 0; i < total; i++) {
				Channel c = channels.get(lv.getFirstVisiblePosition() + i);
				View child = lv.getChildAt(i);
				// Posting through each row view runs the update on the UI thread, even when this
				// method is called from another thread.
				child.post(new ProgramProgressUpdater(this,c,child));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Does nothing until channelItemListener has been set.
	 */
	final void refreshAdapters() {
		if (channelItemListener != null)
			channelItemListener.setViews(channelListViews, channelAdapters);
	}

	public void reserved() {

	}

	/**
	 * Each slot from 0 to 4 gets a new list for the region, the fifth through getDateByTypeOther.
	 * onResume then rebuilds adapters from these slots.
	 */
	private void loadDBDate() {
		String regionId = getApp().getRemoteHome().getId();
		channelsByType[0] = ChannelBusiness.getDateByType("cctv", regionId);
		channelsByType[1] = ChannelBusiness.getDateByType("tv", regionId);
		channelsByType[2] = ChannelBusiness.getDateByType("hd", regionId);
		channelsByType[3] = ChannelBusiness.getDateByType("digital", regionId);
		channelsByType[4] =  ChannelBusiness.getDateByTypeOther(regionId);
	}

}
