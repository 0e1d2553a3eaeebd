/*
 * Builds a tabbed pager screen with one page per tab title and loads the data for the selected
 * tab. In onCreate the indicator listener is attached, `pageViews` is allocated, `initViews`
 * inflates the pages and starts the first load, and only then is the pager adapter built and
 * linked to the indicator. `loadTabData` sends the first title to the recommendation request and
 * every other title to the tag request. The results go to callback objects that hold this
 * activity. `reloadCurrentTab` resets the current page's list to an empty adapter before loading
 * again, and the last step of onCreate may reconnect a saved Bluetooth device.
 */
package com.soldania.epg.android.activity.main;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.adapter.SimplePagerAdapter;
import com.soldania.epg.android.adapter.TitleListAdapter;
import com.soldania.epg.android.core.BluetoothConnector;
import com.soldania.epg.android.business.ProgramBusiness;
import com.soldania.epg.android.business.RecommendBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.widget.TabPageIndicator;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.ArrayList;
import java.util.List;

public class MainTagPagerActivity extends BaseActivity {
	public static final int TAB_COUNT = 3;
	
	/**
	 * Index into both `tabTitles` and `pageViews`; it starts at 0, so the first load always uses
	 * the first title and takes the recommendation path.
	 */
	public int currentTab = 0;
	com.soldania.epg.android.dialog.TipDialog progressDialog;
	com.soldania.epg.android.dialog.MessageImageDialog tagRequest;
	ArrayList<View> pageViews;
	/**
	 * `initViews` inflates one page per entry, so this array fixes the pager's page count: 9
	 * titles give 1 recommendation page plus 8 tag pages.
	 */
	String[] tabTitles = new String[] {"推荐", "电视剧", "电影", "体育", "娱乐", "少儿", "科教", "财经", "综合"};
	String currentTitle;
	
	/**
	 * Built during field initialization with this activity and attached to the indicator in
	 * onCreate.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new TagPageChangeListener(MainTagPagerActivity.this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tag_pager_layout);
		
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setOnPageChangeListener(pageChangeListener);
		
		// Must exist before `initViews` runs, because that method appends the inflated pages to
		// it.
		pageViews = new ArrayList<View>();
		
		initViews();
		initData();
		
		// The adapter takes its page count from `pageViews` and its labels from `tabTitles`, so
		// both must already be filled in.
		pager.setAdapter(new SimplePagerAdapter(pageViews, tabTitles));
		indicator.setViewPager(pager);
		// Runs last, after the pager and indicator are set up.
		connectBluetoothDevice();
	}
	
	@Override
	public void initData() {
		super.initData();
		progressDialog = new com.soldania.epg.android.dialog.TipDialog(this, R.style.share_dialog, R.layout.progress_layout);
		// Lets a touch outside the dialog dismiss it.
		progressDialog.setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		// The inherited `stateListener` is set here and passed to `notifyState` on every resume.
		stateListener = MainTabController.create(this);
		View v;
		for (int i = 0; i < tabTitles.length; i++) {
			// Only index 0 uses the recommendation layout; every other tab shares the tag layout.
			if (i == 0) {
				v = getLayoutInflater().inflate(R.layout.main_recommend_item, null);
			} else {
				v = getLayoutInflater().inflate(R.layout.main_new_tag_item, null);
			}
			pageViews.add(v);
		}
		// At creation `currentTab` is 0, so this loads the first title.
		currentTitle = tabTitles[currentTab];
		loadTabData(currentTitle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		notifyState(stateListener);
		com.b.a.b.b(this);
	}

	public void loadTabData(String type) {
		// The first title is matched by string content, and any other value takes the tag request
		// together with the current tab index.
		if (tabTitles[0].equals(type)) {
			RecommendBusiness.getRecomData("", new TagProgramListCallback(this));
		} else {
			ProgramBusiness.getTagDataAndNext(type, currentTab, new TagTitleListCallback(this));
		}
	}

	public void reloadCurrentTab() {
		// `pageViews` is null until onCreate allocates it, so a call before that does nothing.
		if (pageViews != null) {
			View view = pageViews.get(currentTab);
			LinearLayout emptyLayout = (LinearLayout) view.findViewById(R.id.title_list_progress_view);
			TitleExpandableList list = (TitleExpandableList) view.findViewById(R.id.listTag);
			setupTitleList(list, emptyLayout);
			// The tag name comes from the string resource at
			// `AppConstants.TAG_NAME_IDS[currentTab]`, not from `tabTitles`, so `currentTab` must
			// also be a valid index into that resource array.
			loadTabData(getString(AppConstants.TAG_NAME_IDS[currentTab]));
		}
	}
	
	@SuppressWarnings("unchecked")
	private void setupTitleList(TitleExpandableList mainList,LinearLayout emptyLayout) {
		((TitleListAdapter) mainList.getExpandableListAdapter()).configureQQHeader(
				mainList.getHeaderView(), 0, 
				-100, -100);
		// A single empty group, so the new adapter has something to show before data arrives.
		List<List<Program>> child = new ArrayList<List<Program>>();
		child.add(new ArrayList<Program>());
		mainList.setAdapter(new TitleListAdapter(MainTagPagerActivity.this, 
				mainList, 
				child, 
				true, 
				0, 
				getApp().getImageLoader(1), 
				getApp().getImageLoader(0)));
		emptyLayout.setVisibility(View.VISIBLE);
	}
	
	// Reconnects to the saved Bluetooth device when that connection type is selected
	private void connectBluetoothDevice() {
		// Only a connect type of "2" leads to a reconnect attempt; any other value skips the whole
		// method.
		if ("2".equals(getApp().getRemoteHome().connectType)) {
			String mac = getApp().getRemoteHome().deviceAddress;
			// With no saved address or no Bluetooth adapter there is nothing to reconnect to, so
			// nothing happens.
			if (StringUtil.isNotEmpty(mac) && AppConstants.getBluetoothAdapter() != null) {
				// If the adapter is switched off, the user is asked to turn it on and no
				// connection is tried during this call.
				if (AppConstants.getBluetoothAdapter().isEnabled()) {
					BluetoothDevice device = AppConstants.getBluetoothAdapter().getRemoteDevice(mac);
					BluetoothConnector connector = AppConstants.getBluetoothConnector(this, bluetoothHelper);
					// The helper can return null, and in that case no connection is attempted.
					if (connector != null)
						connector.connect(device);
				} else {
					requestBluetoothEnable();
				}
			}
		}
	}
}
