/*
 * Drives the bottom tab bar of a main screen, using views that already exist in the activity's
 * layout plus two popup menus inflated from one shared popup layout. Tab clicks arrive in onClick
 * and are passed to a replaceable ActionListener, which is MainTabClickListener by default. Popup
 * rows, touches and keys go to the Channel/Settings popup listeners, which reach back into the
 * public popup fields to dismiss them. The activity must have set its content view before
 * construction, because every view is looked up with findViewById. The remaining methods swap the
 * quick panel with the remote tab and highlight one of three tabs.
 */
package com.soldania.epg.android.activity.main;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab controller containing channel, category, settings, reservation, etc.
 * clickable buttons. Callers can monitor click events via setListener().
 */
public class MainTabController implements View.OnClickListener {
	public static MainTabController create(Activity activity) {
		return new MainTabController(activity);
	}
	
	/**
	 * The order matters here: the list views must be found before setupPopups gives them adapters,
	 * and the popups must exist before the item listeners, which dismiss them, can fire.
	 */
	public MainTabController(Activity activity) {
		this.activity = activity;
		
		channelTab = (LinearLayout) activity.findViewById(R.id.pindao);
		categoryTab = (LinearLayout) activity.findViewById(R.id.fenlei);
		remoteTab = (LinearLayout) activity.findViewById(R.id.remote);
		menuTab = (LinearLayout) activity.findViewById(R.id.menu);
		settingsTab = (LinearLayout) activity.findViewById(R.id.setting);
		remoteButton = (Button) activity.findViewById(R.id.remote_contrl);
		menuButton = (Button) activity.findViewById(R.id.menu1);
		// Inflating the same layout twice gives each popup its own view tree, so each
		// menu_listview can hold a different adapter.
		channelPopupView = activity.getLayoutInflater().inflate(R.layout.popup_window, null);
		settingsPopupView = activity.getLayoutInflater().inflate(R.layout.popup_window, null);
		channelList = (ListView) channelPopupView.findViewById(R.id.menu_listview);
		settingsList = (ListView) settingsPopupView.findViewById(R.id.menu_listview);
		setupPopups();
		quickPanel = (LinearLayout) activity.findViewById(R.id.nr_menu_ll);
		
		channelTab.setOnClickListener(this);
		categoryTab.setOnClickListener(this);
		menuTab.setOnClickListener(this);
		remoteTab.setOnClickListener(this);
		settingsTab.setOnClickListener(this);
		// The speech button is wired to this controller as well, so its clicks reach the listener
		// with the id btn_speech.
		activity.findViewById(R.id.btn_speech).setOnClickListener(this);
		
		channelList.setOnItemClickListener(new ChannelPopupItemListener(this));
		settingsList.setOnItemClickListener(new SettingsPopupItemListener(this));
	}
	
	/**
	 * This replaces the default MainTabClickListener. Passing null makes onClick ignore every tab
	 * click.
	 */
	public void setListener(ActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Each menu is a SimpleAdapter that binds the "name" and "icon" keys of every row map to the
	 * item layout's title text and image. The WRAP_CONTENT popups size themselves to their list.
	 */
	private void setupPopups() {
		SimpleAdapter channelAdapter = new SimpleAdapter(activity,
				buildChannelMenuItems(), R.layout.simple_menu_list_item1, new String[] {
						"name", "icon" }, new int[] { R.id.menuTitleTextView,
						R.id.menuImageView });
		SimpleAdapter settingsAdapter = new SimpleAdapter(activity,
				buildSettingsMenuItems(), R.layout.simple_menu_list_item1, new String[] {
						"name", "icon" }, new int[] { R.id.menuTitleTextView,
						R.id.menuImageView });		
		settingsList.setAdapter(settingsAdapter);
		channelList.setAdapter(channelAdapter);
		
		channelPopup = new PopupWindow(
				channelPopupView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		settingsPopup = new PopupWindow(
				settingsPopupView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// Touch listeners go on the content views. Only the settings popup also gets a key
		// listener, so Back and Menu can close it while it holds focus.
		channelPopup.getContentView().setOnTouchListener(new ChannelPopupTouchListener(this));
		settingsPopup.getContentView().setOnTouchListener(new SettingsPopupTouchListener(this));
		settingsPopup.getContentView().setOnKeyListener(new SettingsPopupKeyListener(this));
	}
	
	/**
	 * Builds two rows in fixed order. ChannelPopupItemListener relies on position 0 opening
	 * channels and position 1 opening tags.
	 */
	private List<Map<String, Object>> buildChannelMenuItems() {
	    List<Map<String, Object>> mGrids = new ArrayList<Map<String, Object>>(); 
	    Map<String, Object> map = new HashMap<String, Object>();
	    map.put("name", "频  道");
		map.put("icon", R.drawable.menu_pindao);
		mGrids.add(map);
		map = new HashMap<String, Object>();
		map.put("name", "分  类");
		map.put("icon", R.drawable.menu_fenlei);
		mGrids.add(map);
		return mGrids;
	}
	
	/**
	 * Position 0 is the reservation item and position 1 the settings item.
	 */
	private List<Map<String, Object>> buildSettingsMenuItems() {
		List<Map<String, Object>> mGrids = new ArrayList<Map<String, Object>>(); 
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", "预   约");
		map.put("icon", R.drawable.menu_yuyue);
		mGrids.add(map);
		map = new HashMap<String, Object>();
		map.put("name", "设   置");
		map.put("icon", R.drawable.menu_setting);
		mGrids.add(map);
		return mGrids;
	}
	
	/**
	 * Shows the quick panel in place of the remote tab. Through these three methods, the two are
	 * never visible at the same time.
	 */
	public void showQuickPanel() {
		remoteTab.setVisibility(View.GONE);  
		quickPanel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The idle and active states differ only in the remote button's background drawable.
	 */
	public void showRemoteTabIdle() {
		quickPanel.setVisibility(View.GONE);
		remoteTab.setVisibility(View.VISIBLE);
		remoteButton.setBackgroundResource(R.drawable.remote_selector);
	}
	
	public void showRemoteTabActive() {
		quickPanel.setVisibility(View.GONE);
		remoteTab.setVisibility(View.VISIBLE);
		remoteButton.setBackgroundResource(R.drawable.remotectr_yc_bg);
	}
	
	/**
	 * Index 0, 1 or 2 gives the channel, category or remote tab a translucent white background
	 * (ARGB alpha 0x11) and clears the other two. Any other index leaves every background
	 * unchanged.
	 */
	public void highlightTab(int index) {
		switch(index) {
        case 0:
            channelTab.setBackgroundColor(0x11ffffff);
            categoryTab.setBackgroundResource(R.drawable.transparent);
            remoteTab.setBackgroundResource(R.drawable.transparent);
            break;

        case 1:
            channelTab.setBackgroundResource(R.drawable.transparent);
            categoryTab.setBackgroundColor(0x11ffffff);
            remoteTab.setBackgroundResource(R.drawable.transparent);
            break;

        case 2:
            channelTab.setBackgroundResource(R.drawable.transparent);
            categoryTab.setBackgroundResource(R.drawable.transparent);
            remoteTab.setBackgroundColor(0x11ffffff);
            break;
        default:
        	break;
		}
	}
	
	/**
	 * Closes the settings popup if it is showing, and otherwise shows it below the channel tab.
	 * Outside-touchable and focusable are set and applied with update before showing, which lets
	 * SettingsPopupKeyListener receive keys. The x offset is half the display width plus 75 px;
	 * for example, a 1080 px wide display places it 615 px right of the tab's left edge.
	 */
	public void togglePopup() {
		if (settingsPopup.isShowing()) {
			settingsPopup.dismiss();
        } else {
        	settingsPopup.setOutsideTouchable(true);
        	settingsPopup.setFocusable(true);
        	settingsPopup.update();
        	Display display = activity.getWindowManager().getDefaultDisplay();
        	settingsPopup.showAsDropDown(channelTab, display.getWidth()/2 + 75, 0);
        }
	}
	
	@Override
	public void onClick(View v) {
		// The null check makes setListener(null) switch clicks off. The view id is passed
		// separately so the listener can switch on it.
		if (listener != null) {
			listener.onAction(v, v.getId());
		}
	}
	
	Activity activity;
	/**
	 * This field initializer runs before the constructor body sets activity. That works because
	 * MainTabClickListener reads owner.activity only when a click happens.
	 */
	ActionListener listener = new MainTabClickListener (this);
	
	public LinearLayout channelTab;
	public LinearLayout categoryTab;
	public LinearLayout remoteTab;
	public LinearLayout menuTab;
	public LinearLayout settingsTab;
	public Button remoteButton;
	public Button menuButton;
	private View channelPopupView;
	private View settingsPopupView;
	private ListView channelList;
	private ListView settingsList;
	private LinearLayout quickPanel;
	public PopupWindow channelPopup;
	public PopupWindow settingsPopup;
	public PopupWindow extraPopup;
	private ActionListener pendingListener;
}
