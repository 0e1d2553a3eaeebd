/*
 * Shows the user's own content on four pager pages: saved programs, channels, reminders and
 * comments. onCreate only sets the layout, while every onResume calls `initData`, which inflates
 * new pages, resets the pager adapter and loads the program list. Each load method runs its
 * request only while its list has no adapter, so on a fresh set of pages the first call fetches
 * the data. The reminder list is built locally from `AppConstants.remindList`, grouped by start
 * day, with all groups expanded. The other lists are filled by callback objects that hold this
 * activity.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.adapter.RemindGroupAdapter;
import com.soldania.epg.android.adapter.SimplePagerAdapter;
import com.soldania.epg.android.business.CollectChannelBusiness;
import com.soldania.epg.android.business.CommentBusiness;
import com.soldania.epg.android.business.MyProgramBusiness;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.android.widget.TabPageIndicator;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainUser extends BaseActivity {
	public static final String WIKI_SHOW_PATH = "wiki/show";
	
	ArrayList<View> pageViews;
	TitleExpandableList programList;
	TitleExpandableList channelList;
	LinearLayout programContainer;
	LinearLayout commentContainer;
	LinearLayout channelContainer;
	RelativeLayout programEmptyView;
	RelativeLayout commentEmptyView;
	RelativeLayout channelEmptyView;
	ListView commentList;
	/**
	 * Four titles, one for each page that `initData` adds in this order: programs, channels,
	 * reminders, comments.
	 */
	String[] tabTitles = new String[] {"我的节目单", "我的频道", "我的预约", "我的评论"};
	
	/**
	 * Listener objects are created at field initialization and hold a reference to this activity.
	 */
	ActionListener dataListener = new FinishClickListener(this);
	
	ViewPager.OnPageChangeListener pageChangeListener = new UserPageChangeListener(this);

	private RelativeLayout remindEmptyView;
    TitleExpandableList remindList;
	
	View.OnClickListener clickListener = new ChannelTagClickListener(MainUser.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No views are built here; `onResume` builds them so each return to the screen starts with
		// new pages.
		setContentView(R.layout.main_tag_pager_layout);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
		
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setCurrentItem(0);
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		
		// `initViews` is an empty override here, and all page construction happens in `initData`.
		initViews();
		initData();
		
		pager.setAdapter(new SimplePagerAdapter(pageViews, tabTitles));
		indicator.setViewPager(pager);
		// The page change listener is attached after the indicator is linked to the pager.
		indicator.setOnPageChangeListener(pageChangeListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	}	
	
	@Override
	public void initViews() {
	}
	
	@Override
	public void initData() {
		super.initData();
		LayoutInflater inflater = getLayoutInflater();
		View view;
		// A new list on each call, so pages from an earlier resume are replaced and not reused.
		pageViews = new ArrayList<View>();
		view = inflater.inflate(R.layout.compat_program_layout, null);
		programEmptyView = (RelativeLayout) view.findViewById(R.id.empty);
		programList = (TitleExpandableList) view.findViewById(R.id.expandablelist);
		programContainer = (LinearLayout) view.findViewById(R.id.container);
		pageViews.add(view);
		
		view = inflater.inflate(R.layout.compat_program_layout, null);
		channelEmptyView = (RelativeLayout) view.findViewById(R.id.empty);
		channelList = (TitleExpandableList) view.findViewById(R.id.expandablelist);
		channelContainer = (LinearLayout) view.findViewById(R.id.container);
		pageViews.add(view);
		
		view = inflater.inflate(R.layout.compat_program_layout, null);
		// The reminder page reuses the program layout but hides its container.
		view.findViewById(R.id.container).setVisibility(View.GONE);
		remindList = (TitleExpandableList) view.findViewById(R.id.expandablelist);
		remindEmptyView = (RelativeLayout) view.findViewById(R.id.empty);
		pageViews.add(view);
		
		view = inflater.inflate(R.layout.compat_comment_layout, null);
		commentList = (ListView) view.findViewById(R.id.expandablelist);
		commentEmptyView = (RelativeLayout) view.findViewById(R.id.empty);
		commentContainer = (LinearLayout) view.findViewById(R.id.container);
		// The comment page's container is made visible.
		commentContainer.setVisibility(View.VISIBLE);
		pageViews.add(view);
		
		// Only the first page loads right away.
		loadProgramList();
	}

	private void loadProgramList() {
		// A list without an adapter has not been loaded on the current pages yet.
		if (programList.getAdapter() == null) {
			// The user id comes from preferences and is an empty string when none is stored; it is
			// passed on unchanged.
			String userId = PreferenceUtil.getString("X-Mz-Userid", "", this);
			MyProgramBusiness.getProgramList(this, userId, new ProjectListCallback(MainUser.this));
		}
	}
	
	public void loadRemindList() {
		if (remindList.getAdapter() == null) {
			// Fills the shared static `AppConstants.remindList`, which is read back on the next
			// line.
			AppConstants.loadRemindPrograms(this);
		    List<Program> remindPrograms = AppConstants.remindList;
		    // Sorting by start time is required for the grouping below, which compares each
		    // program only with the previous one. Unsorted input would split one day into several
		    // groups. The shared AppConstants.remindList list is sorted in place.
		    Collections.sort(remindPrograms, new ProgramStartTimeComparator());
	
			// Grouping example: starts on day 1 at 10:00, day 1 at 20:00 and day 2 at 09:00 give
			// the groups [[a, b], [c]]. `groupIndex` goes 0, 0, 1 and always points at the last
			// group added.
			List<Program> childData = null;
			List<List<Program>> groupData;
		    Program lastProgram = null;
		    int groupIndex = 0;

		    groupData = new ArrayList<List<Program>>();
		    childData = new ArrayList<Program>();
		    
			// Group the reminders by the day they start
			for (Program program : remindPrograms) {
				if (lastProgram == null) {
					childData.add(program);
					groupData.add(childData);
					groupIndex = 0;
				} else {
					// Two programs belong to the same group when `TimeUtil.formatDay` gives equal
					// strings for their start times.
					boolean isSameDate = 
							TimeUtil.formatDay(program.start_time).equals(
									TimeUtil.formatDay(lastProgram.start_time)	
							);
					if (isSameDate) {
						groupData.get(groupIndex).add(program);
					} else {
						childData = new ArrayList<Program>();
						childData.add(program);
						groupIndex++;
						groupData.add(childData);
					}
				}
				lastProgram = program;
			}
			
			// An empty reminder list shows the empty view with the no-reminder image and hides the
			// list.
			if (remindPrograms != null && remindPrograms.size() > 0) {
				remindEmptyView.setVisibility(View.GONE);
				remindList.setVisibility(View.VISIBLE);
				remindList.setAdapter(new RemindGroupAdapter(MainUser.this, remindList, groupData, getApp().getImageLoader(0)));
				// Every group is expanded so all reminders are visible without tapping.
				for (int i = 0; i < groupData.size(); i++) {
					remindList.expandGroup(i);
				}
			} else {
				remindEmptyView.setVisibility(View.VISIBLE);
		        ((ImageView) remindEmptyView.getChildAt(0)).setImageResource(R.drawable.no_remind_tip_ver);
				remindList.setVisibility(View.GONE);
			}
		}
	}

	public void loadCommentList() {
		// Like the other loaders, it requests data only while the list has no adapter.
		if (commentList.getAdapter() == null) {
			String userId = PreferenceUtil.getString("X-Mz-Userid", "", MainUser.this);
			CommentBusiness.getMyCommentList(userId, MainUser.this, new CommentListCallback(MainUser.this));
		}
	}
	
	final void loadChannelList() {
		if (channelList.getAdapter() == null) {
			String userId = PreferenceUtil.getString("X-Mz-Userid", "", MainUser.this);
			// The channel callback receives this activity so it can fill the channel page.
			CollectChannelBusiness.getMyChannelDataAsy(this, userId, new ChannelGroupCallback(MainUser.this));
		}
	}
}
