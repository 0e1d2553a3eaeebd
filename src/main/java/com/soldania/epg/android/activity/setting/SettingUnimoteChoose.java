/*
 * Lets the user pick how the smart remote connects, either by Bluetooth ("2") or by remote code
 * ("1"), and stores the choice in the application's RemoteHome. initViews seeds connectType from
 * that home, and updateCheckState shows it with two check images. Tapping an option only changes
 * the local value; the confirm button is what saves it. On confirm, edit mode goes to
 * SettingBlueActivity for Bluetooth or back to SettingHomeEditActivity for any other type.
 * First-time setup goes to SettingBlueActivity or to SettingTipActivity.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.common.ToastUtil;

public class SettingUnimoteChoose extends BaseActivity implements
		View.OnClickListener {
	private Button confirmButton;
	private boolean edit;
	/**
	 * Created during field initialisation and attached to the title bar in initViews.
	 */
	ActionListener toolbarListener = new UnimoteChooseToolbarListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_unimote_choose);
		initViews();
		initData();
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
		super.initViews();
		confirmButton = (Button) findViewById(R.id.txt_positive);
		edit = getIntent().getBooleanExtra("edit", false);
		if (edit) {
			confirmButton.setText("确认");
		}
		confirmButton.setOnClickListener(this);
		SettingTitleBar titleBar = new SettingTitleBar(this);
		titleBar.showBackButton();
		titleBar.setRightVisibility(View.GONE);
		titleBar.setTitle("选择智能遥控器");
		titleBar.setListener(toolbarListener);

		connectType = getApp().getRemoteHome().connectType;
		// updateCheckState looks up the check images itself, so it does not depend on the option
		// views found below.
		updateCheckState();
		bluetoothOption = findViewById(R.id.layout_bluetooth_option);
		tipOption = findViewById(R.id.layout_tip_option);
		bluetoothOption.setOnClickListener(this);
		tipOption.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
	}

	private View bluetoothOption;
	private View tipOption;
	/**
	 * The "0" default is replaced in initViews by the home's value, and the confirm button rejects
	 * "0".
	 */
	private String connectType = "0";// 0:未选择,1:遥控码方式,2:蓝牙方式

	/**
	 * Bluetooth shows the checked image and remote code the unchecked one; any other value hides
	 * both.
	 */
	private void updateCheckState() {
		if ("2".equals(connectType)) {

			findViewById(R.id.imageView_checked).setVisibility(View.VISIBLE);
			findViewById(R.id.imageView_unchecked).setVisibility(View.GONE);
		} else if ("1".equals(connectType)) {
			findViewById(R.id.imageView_checked).setVisibility(View.GONE);
			findViewById(R.id.imageView_unchecked).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.imageView_checked).setVisibility(View.GONE);
			findViewById(R.id.imageView_unchecked).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent targetIntent = null;
		switch (v.getId()) {
		case R.id.layout_bluetooth_option:
			connectType = "2";
			updateCheckState();
			break;
		case R.id.layout_tip_option:
			connectType = "1";
			updateCheckState();
			break;
		case R.id.txt_positive:
			if ("0".equals(connectType)) {
				ToastUtil.show("请选择智能遥控器设备");
			} else {
				RemoteHome remoteHome = getApp().getRemoteHome();
				remoteHome.connectType = connectType;
				// The home is saved before branching, so the next screen sees the new type through
				// getRemoteHome.
				getApp().saveRemoteHome(remoteHome);
				if (edit) {// 处于编辑状态
					if ("2".equals(getApp().getRemoteHome().connectType)) {// 如果为蓝牙
						targetIntent = new Intent(this,
								SettingBlueActivity.class);
						targetIntent.putExtra("edit", edit);
						// CLEAR_TOP returns to an existing instance of the target and closes the
						// screens above it.
						targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					} else {// 外接其他方式(即遥控码)
						targetIntent = new Intent(this,
								SettingHomeEditActivity.class);
						targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}

				} else {
					// During setup, a type other than "1" or "2" leaves targetIntent null, so
					// nothing opens.
					if ("2".equals(getApp().getRemoteHome().connectType)) {
						targetIntent = new Intent(this,
								SettingBlueActivity.class);
						targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					} else if ("1".equals(getApp().getRemoteHome()
							.connectType)) {
						targetIntent = new Intent(this, SettingTipActivity.class);
					}
				}
				if (targetIntent != null) {
					startActivity(targetIntent);
				}
			}
			break;
		}
	}
}
