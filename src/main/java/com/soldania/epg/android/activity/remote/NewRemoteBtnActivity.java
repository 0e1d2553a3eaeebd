/*
 * A three-page remote control built inside one activity. initData inflates the navigation, number
 * and media layouts and registers this activity as click listener on their buttons. Some buttons
 * also get a touch listener for pressed artwork. initData collects the three pages in pageViews.
 * onCreate passes pageViews and titles to a SimplePagerAdapter and binds the TabPageIndicator to
 * the pager. Every tap ends in onClick, which maps the view id to a key string and sends it with
 * the inherited bluetoothHelper field.
 */
package com.soldania.epg.android.activity.remote;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.adapter.SimplePagerAdapter;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.listener.ListenerFactory;
import com.soldania.epg.android.widget.TabPageIndicator;

import java.util.ArrayList;

public class NewRemoteBtnActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * These buttons are assigned in initData, not in initViews, which is empty.
	 */
	private Button upButton;
	private Button downButton;
	private Button leftButton;
	private Button rightButton;
	private Button okButton;
	private Button menuButton;
	private Button backButton;
	private Button exitButton;

	private Button num1Button;
	private Button num2Button;
	private Button num3Button;
	private Button num4Button;
	private Button num5Button;
	private Button num6Button;
	private Button num7Button;
	private Button num8Button;
	private Button num9Button;
	private Button num0Button;

	private Button volUpButton;
	private Button volDownButton;
	private Button muteButton;
	private Button chUpButton;
	private Button chDownButton;
	private Button powerButton;

	/**
	 * Filled by initData in page order: navigation, numbers, media. It stays null until initData
	 * runs.
	 */
	ArrayList<View> pageViews;
	/**
	 * Passed with pageViews to SimplePagerAdapter. It has three entries, one for each page
	 * initData adds.
	 */
	String[] titles = { "菜单", "数字", "功能" };

	/**
	 * Returns to MainActivity on the home action and finishes this activity.
	 */
	ActionListener remoteListener = new HomeNavigationListener(this);



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_new_2);

		findViewById(R.id.indicator_remote);
		ViewPager pager = ((ViewPager) findViewById(R.id.pager_remote2));
		TabPageIndicator indicator = ((TabPageIndicator) findViewById(R.id.indicator_remote));
		indicator.setOnPageChangeListener(new PageChangeLogger(this));
		

		// initData must run before the adapter is built, because setAdapter reads pageViews and
		// that list is created inside initData.
		initViews();
		initData();
		pager.setAdapter(new SimplePagerAdapter(pageViews, titles));
		indicator.setViewPager(pager);

	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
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
		pageViews = new ArrayList<View>();

		// navigation pad
		View navPad = inflater.inflate(R.layout.layout_remote_nav_btns, null);
		// Inflated with a null root, so the page view starts without a parent until the pager
		// attaches it.
		upButton = (Button) navPad.findViewById(R.id.btn_remote_up);
		upButton.setOnClickListener(this);
		// Up and down use factory pair listeners. Left and right use the local listeners that
		// repaint the pad's grandparent container instead.
		upButton.setOnTouchListener(ListenerFactory.createPairListener(R.drawable.remote_up_pressed, R.drawable.skin_grossini_dragon_02));
		downButton = (Button) navPad.findViewById(R.id.btn_remote_down);
		downButton.setOnTouchListener(ListenerFactory.createPairListener(R.drawable.remote_down_pressed, R.drawable.skin_grossini_dragon_02));
		downButton.setOnClickListener(this);
		leftButton = (Button) navPad.findViewById(R.id.btn_remote_left);
		leftButton.setOnTouchListener(new PressHighlightListener(this));
		leftButton.setOnClickListener(this);
		rightButton = (Button) navPad.findViewById(R.id.btn_remote_right);
		rightButton.setOnTouchListener(new AltPressHighlightListener(this));
		rightButton.setOnClickListener(this);
		// Ok, menu, back and exit get click handling only.
		okButton = (Button) navPad.findViewById(R.id.btn_remote_ok);
		okButton.setOnClickListener(this);
		menuButton = (Button) navPad.findViewById(R.id.btn_remote_menu);
		menuButton.setOnClickListener(this);
		backButton = (Button) navPad.findViewById(R.id.btn_remote_back);
		backButton.setOnClickListener(this);
		exitButton = (Button) navPad.findViewById(R.id.btn_remote_exit);
		exitButton.setOnClickListener(this);
		// The order of adds fixes the pager order: navigation is page 0, number pad page 1, media
		// pad page 2.
		pageViews.add(navPad);

		// number pad
		View numPad = inflater.inflate(R.layout.layout_remote_num_btns, null);
		num1Button = (Button) numPad.findViewById(R.id.btn_remote_num1);
		num1Button.setOnClickListener(this);
		num2Button = (Button) numPad.findViewById(R.id.btn_remote_num2);
		num2Button.setOnClickListener(this);
		num3Button = (Button) numPad.findViewById(R.id.btn_remote_num3);
		num3Button.setOnClickListener(this);
		num4Button = (Button) numPad.findViewById(R.id.btn_remote_num4);
		num4Button.setOnClickListener(this);
		num5Button = (Button) numPad.findViewById(R.id.btn_remote_num5);
		num5Button.setOnClickListener(this);
		num6Button = (Button) numPad.findViewById(R.id.btn_remote_num6);
		num6Button.setOnClickListener(this);
		num7Button = (Button) numPad.findViewById(R.id.btn_remote_num7);
		num7Button.setOnClickListener(this);
		num8Button = (Button) numPad.findViewById(R.id.btn_remote_num8);
		num8Button.setOnClickListener(this);
		num9Button = (Button) numPad.findViewById(R.id.btn_remote_num9);
		num9Button.setOnClickListener(this);
		num0Button = (Button) numPad.findViewById(R.id.btn_remote_num0);
		num0Button.setOnClickListener(this);
		pageViews.add(numPad);

		// media pad
		View mediaPad = inflater.inflate(R.layout.layout_remote_media_btns,
				null);
		volUpButton = (Button) mediaPad.findViewById(R.id.btn_remote_volume_up);
		// Volume up and channel up share one drawable pair, as do volume down and channel down.
		// Mute and power get no touch listener on this page.
		volUpButton.setOnTouchListener(ListenerFactory.createPairListener(R.drawable.v_remote_volup, R.drawable.v_remote_volplush));
		volUpButton.setOnClickListener(this);
		volDownButton = (Button) mediaPad
				.findViewById(R.id.btn_remote_volume_down);
		volDownButton.setOnClickListener(this);
		volDownButton.setOnTouchListener(ListenerFactory.createPairListener(R.drawable.v_remote_voldown, R.drawable.v_remote_volplush));
		muteButton = (Button) mediaPad.findViewById(R.id.btn_remote_mute);
		muteButton.setOnClickListener(this);
		chUpButton = (Button) mediaPad
				.findViewById(R.id.btn_remote_channelup);
		chUpButton.setOnClickListener(this);
		chUpButton.setOnTouchListener(ListenerFactory.createPairListener(R.drawable.v_remote_volup, R.drawable.v_remote_volplush));
		chDownButton = (Button) mediaPad
				.findViewById(R.id.btn_remote_channeldown);
		chDownButton.setOnClickListener(this);
		chDownButton.setOnTouchListener(ListenerFactory.createPairListener(R.drawable.v_remote_voldown, R.drawable.v_remote_volplush));
		powerButton = (Button) mediaPad.findViewById(R.id.btn_remote_power);
		powerButton.setOnClickListener(this);
		pageViews.add(mediaPad);
	}

	@Override
	public void onClick(View v) {
		String keyStr = "";
		// Runs before the switch, so every tap triggers it, including one whose id matches no
		// case.
		AppConstants.onRemoteKeyPressed(this);
		// Each case maps one button id to a key string; for example, btn_remote_num7 gives "num7"
		// and btn_remote_channelup gives "chup". The fragment pads use the same strings for the
		// same ids.
		switch (v.getId()) {
		case R.id.btn_remote_up:
			keyStr = "up";
			break;
		case R.id.btn_remote_down:
			keyStr = "down";
			break;
		case R.id.btn_remote_left:
			keyStr = "left";
			break;
		case R.id.btn_remote_right:
			keyStr = "right";
			break;
		case R.id.btn_remote_ok:
			keyStr = "ok";
			break;
		case R.id.btn_remote_menu:
			keyStr = "menu";
			break;
		case R.id.btn_remote_back:
			keyStr = "back";
			break;
		case R.id.btn_remote_exit:
			keyStr = "exit";
			break;
		case R.id.btn_remote_volume_up:
			keyStr = "volup";
			break;
		case R.id.btn_remote_volume_down:
			keyStr = "voldown";
			break;
		case R.id.btn_remote_mute:
			keyStr = "mute";
			break;
		case R.id.btn_remote_channelup:
			keyStr = "chup";
			break;
		case R.id.btn_remote_channeldown:
			keyStr = "chdown";
			break;
		case R.id.btn_remote_power:
			keyStr = "power";
			break;
		case R.id.btn_remote_num1:
			keyStr = "num1";
			break;
		case R.id.btn_remote_num2:
			keyStr = "num2";
			break;
		case R.id.btn_remote_num3:
			keyStr = "num3";
			break;
		case R.id.btn_remote_num4:
			keyStr = "num4";
			break;
		case R.id.btn_remote_num5:
			keyStr = "num5";
			break;
		case R.id.btn_remote_num6:
			keyStr = "num6";
			break;
		case R.id.btn_remote_num7:
			keyStr = "num7";
			break;
		case R.id.btn_remote_num8:
			keyStr = "num8";
			break;
		case R.id.btn_remote_num9:
			keyStr = "num9";
			break;
		case R.id.btn_remote_num0:
			keyStr = "num0";
			break;
		default:
			break;
		}
		// This uses the bluetoothHelper field inherited from BaseActivity, while the fragment pads
		// call BluetoothHelper.getInstance().
		SendRemoteBusiness.sendRemoteKeyThread(keyStr, bluetoothHelper, this);
	}
}
