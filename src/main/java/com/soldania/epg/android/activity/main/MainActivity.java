/*
 * Home screen with three tab fragments swapped into R.id.container (ChannelFragment,
 * MainChannelFragment and SettingsFragment) and a sliding menu whose frame holds a
 * RemoteControlFragment. onCreate configures the menu, sets the content, wires the three bottom
 * buttons and the title bar's right button to onClick, shows ChannelFragment first and starts
 * UserDataTask. switchFragment records currentFragment, and onClick compares against it so tapping
 * the tab already shown does nothing. The guide fragment is rebuilt whenever the "flush_date"
 * preference is set. Back starts the launcher home screen, and every resume fetches the Bluetooth
 * helper again and calls headPayer on the application's remote home.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.ChannelGroups;
import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.business.SensorBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.util.AppInit;
import com.soldania.epg.android.util.PreferenceUtil;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

@SuppressWarnings({"deprecation"})
public class MainActivity extends SlidingFragmentActivity implements View.OnClickListener {

	private Fragment currentFragment;
	private MainChannelFragment guideFragment;
	private SettingsFragment settingFragment;
	private ChannelFragment programFragment;
	private SettingTitleBar titleBar;
	public BluetoothHelper bluetoothHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		SensorBusiness.setOrientation(this);
		super.onCreate(savedInstanceState);
		configureSlidingMenu();
		setContentView(R.layout.activity_main);
		a(R.layout.slide_menu_framelayout);
		getSupportFragmentManager().beginTransaction().replace(R.id.slide_menu_framelayout, new RemoteControlFragment()).commit();
		a().d(1);
		a().k(2);
		// 设置左右按钮事件
		findViewById(R.id.display_my).setOnClickListener(this);
		findViewById(R.id.display_guide).setOnClickListener(this);
		findViewById(R.id.display_setting).setOnClickListener(this);

		// 设置顶部标题栏
		titleBar = new SettingTitleBar(this);
		// 隐藏左侧 编辑按钮
		titleBar.setLeftVisibility(View.GONE);
		titleBar.setTitle("节目");
		titleBar.showRightButton();
		titleBar.getRightButton().setOnClickListener(this);
		// The tab bar leads to the channel and category tabs, the remote pads, the menu and speech.
		MainTabController.create(this);

		bluetoothHelper = BluetoothHelper.getInstance(this);

		programFragment = new ChannelFragment();
		showFragment(programFragment);
		loadUserData();
	}

	private void configureSlidingMenu() {
		SlidingMenu menu = a();
		// The value passed is screenWidth minus AppInit.dipToPx(150.0F). With a screenWidth of
		// 1080 and a converted value of 450, it is 630.
		menu.e(AppConstants.screenWidth - AppInit.dipToPx(150.0F));
		menu.b(0.35f);
		menu.k(2);
		menu.p(10);
	}

	private void showFragment(Fragment fragment) {
		switchFragment(R.id.container, fragment);
	}

	// If a fragment is already shown, one transaction detaches it, replaces the container with the
	// new one, attaches that and adds the step to the back stack. The first fragment is placed
	// without a back-stack entry. currentFragment is assigned only here, and onClick relies on it
	// to skip re-showing the current tab.
	public void switchFragment(int contentID, Fragment fragment) {
		if (currentFragment != null){
			getSupportFragmentManager().beginTransaction().detach(currentFragment).replace(contentID, fragment).attach(fragment).addToBackStack(null).commit();
		}
		else{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			  transaction.replace(contentID, fragment);
			  transaction.commit();
		}
		currentFragment = fragment;
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.onResume(this);
		SensorBusiness.setOrientation(this);
		bluetoothHelper=BluetoothHelper.getInstance(this);
		// Runs on every resume, including the first one just after onCreate.
		EpgApplication.getAppContext().getRemoteHome().headPayer();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// ACTION_MAIN with CATEGORY_HOME starts the launcher. The key is still passed to super
		// afterwards, so the default Back handling also runs.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// 返回键回到桌面
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			return super.onKeyDown(keyCode, event);

		}
		return super.onKeyDown(keyCode, event);
	}

	public void onSlidingChanged(boolean b) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.header_button_view:
			if (a().j()) {
				a().h();
			} else {
				a().f();
			}
			break;
		case R.id.display_my:
			setTitle("节目");
			if(currentFragment!=programFragment){
				if( programFragment==null){
					programFragment = new ChannelFragment();
				}
				showFragment(programFragment);
			}
			break;
		case R.id.display_guide:
			// The guide tab's title is the first entry of ChannelGroups.names.
			setTitle(ChannelGroups.names[0]);
			if (currentFragment != guideFragment) {
				// The flag is reset to false right after use, so only the first guide switch after
				// it was set builds a new MainChannelFragment; later switches reuse that one.
				boolean isFlush = PreferenceUtil.getBoolean("flush_date",false);
				//如果通道列表发生了变动,则需要刷新通道列表
				if( guideFragment ==null || isFlush){
					guideFragment = new MainChannelFragment();
					if(isFlush){
						PreferenceUtil.putBoolean("flush_date",false);
					}
				}
				showFragment(guideFragment);
			}
			break;
		case R.id.display_setting:
			setTitle("设置");
			if( currentFragment!=settingFragment){
				if(settingFragment==null)
				settingFragment = new SettingsFragment();
				showFragment(settingFragment);
			}
			break;
		default:
			break;
		}
	}
	
	private void loadUserData(){
		// Called once, from onCreate.
		new UserDataTask(this).execute();
	}

	public void setTitle(String title) {
		titleBar.setTitle(title);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.onPause(this);
	}
}
