/*
 * Advanced settings screen that binds five check boxes to stored preferences. Each box is first
 * set from its saved value. Changes then go through onCheckedChanged, which writes the matching
 * preference. For two of the boxes it also resets DeviceHelper or updates the orientation through
 * SensorBusiness. The speed box maps to an integer preference that holds one of two constants.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.SensorBusiness;
import com.soldania.epg.android.device.DeviceHelper;
import com.soldania.epg.android.util.PreferenceUtil;

public class SettingAdvance extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Only SPEED_FAST counts as checked, so any other stored number, including SPEED_SLOW, leaves
	 * the box clear.
	 */
	private static final int SPEED_SLOW = 400;
	public static final int SPEED_FAST = 250;
	PreferenceScreen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_advance);
		com.soldania.epg.android.activity.setting.SettingHeader header = new com.soldania.epg.android.activity.setting.SettingHeader(this);
		header.setTitle("\u9ad8\u7ea7\u8bbe\u7f6e");
		header.prepare();
		header.setBackVisibility(View.VISIBLE);
		header.setActionVisibility(View.GONE);
		sendOkBox = (CheckBox) findViewById(R.id.cb_settings_advance_sendok);
		turnBackBox = (CheckBox) findViewById(R.id.cb_settings_advance_turn_back);
		vibrateBox = (CheckBox) findViewById(R.id.cb_settings_advance_vidrate);
		speedBox = (CheckBox) findViewById(R.id.cb_settings_advance_speed);
		reverseBox = (CheckBox) findViewById(R.id.cb_settings_advance_screen_reverse);
		// These four listeners are attached before setChecked. Whenever restoring changes a box's
		// state, the listener fires and writes the value back, and for turn back and reverse it
		// also runs their side effects during onCreate.
		sendOkBox.setOnCheckedChangeListener(this);
		turnBackBox.setOnCheckedChangeListener(this);
		vibrateBox.setOnCheckedChangeListener(this);
		reverseBox.setOnCheckedChangeListener(this);
		sendOkBox.setChecked(PreferenceUtil.getBoolean("isSendOk", true,this));
		turnBackBox.setChecked(PreferenceUtil.getBoolean("isTurnBack",
				false, this));
		vibrateBox.setChecked(PreferenceUtil.getBoolean("isVidrate", true, this));

		reverseBox.setChecked(PreferenceUtil.getBoolean("screenReverse", false,
				this));

		// For example, a stored 400 gives checked false, while a missing value defaults to
		// SPEED_FAST and shows checked.
		int speed = PreferenceUtil.getInt("speed", SPEED_FAST, this);
		boolean checked = speed == SPEED_FAST;
		speedBox.setChecked(checked);
		// Attached only after the initial state is set, so restoring it does not write the preference
		speedBox.setOnCheckedChangeListener(this);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(SettingAdvance.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(SettingAdvance.this);
	}

	CheckBox sendOkBox;
	CheckBox turnBackBox;
	CheckBox vibrateBox;
	CheckBox speedBox;
	CheckBox reverseBox;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_settings_advance_sendok:
			PreferenceUtil.putBoolean("isSendOk", isChecked, this);
			break;
		case R.id.cb_settings_advance_turn_back:
			// The reset runs before the new value is saved.
			DeviceHelper.reset();
			PreferenceUtil.putBoolean("isTurnBack", isChecked, this);
			break;
		case R.id.cb_settings_advance_vidrate:
			PreferenceUtil.putBoolean("isVidrate", isChecked, this);
			break;
		case R.id.cb_settings_advance_speed:
			// Checked stores 250 and unchecked stores 400.
			if (isChecked) {
				PreferenceUtil.putInt("speed", SPEED_FAST,
						this);
			} else {
				PreferenceUtil.putInt("speed", SPEED_SLOW,
						this);
			}
			break;
		case R.id.cb_settings_advance_screen_reverse:
			PreferenceUtil.putBoolean("screenReverse", isChecked, this);
			// The orientation is updated only after the preference has been written.
			SensorBusiness.setOrientation(this);
			break;
		default:
			break;
		}
	}
}
