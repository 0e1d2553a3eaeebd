package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

/**
 * First wizard step after the welcome page: takes a room name and hands a RemoteHome to the
 * operator screen as the pending home.
 */
public class SettingNewActivity extends BaseActivity implements
		View.OnClickListener {
	private Button confirmButton;
	private EditText roomNameEdit;
	boolean setupDone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_new);
		initViews();
	}

	@Override
	public void initViews() {
		// header bar
		SettingTitleBar titleBar = new SettingTitleBar(this);
		titleBar.setTitle("建立新房间");
		titleBar.setLeftVisibility(View.VISIBLE);
		titleBar.setRightVisibility(View.GONE);
		titleBar.showBackButton();
		roomNameEdit = (EditText) findViewById(R.id.setting_name_et);
		confirmButton = (Button) findViewById(R.id.txt_positive);
		confirmButton.setOnClickListener(this);
		// onClick reads this same flag to choose between reusing the app's RemoteHome and building
		// a new one, so both decisions always agree. "fristStart" stays true (or absent) until the
		// first setup ends, so this flag is false for the first home and true for every later one.
		setupDone = !PreferenceUtil
				.getBoolean("fristStart", true);
		// When the flag is false the field is prefilled with a default room name; otherwise it
		// starts blank.
		if(!setupDone){
			roomNameEdit.setText("客厅");
		}else{
			roomNameEdit.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		Intent toIntent = null;
		String name = roomNameEdit.getText().toString();
		// An empty name stops here, before any RemoteHome is read or changed.
		if (StringUtil.isEmpty(name)) {
			ToastUtil.show("请输入名称");
		} else {
			switch (v.getId()) {
			case R.id.txt_positive: {
				RemoteHome remoteHome = null;
				if(!setupDone){
					remoteHome = getApp().getRemoteHome();
				}else{
					remoteHome = new RemoteHome();
				}
				remoteHome.name = name;
				// "0" is the "nothing chosen" connect type that SettingUnimoteChoose checks for.
				remoteHome.connectType = "0";
				// Only stored as pending; SettingOperatorActivity reads it back with
				// getCachedRemoteHome(edit), which gives the pending home outside edit mode.
				getApp().setPendingRemoteHome(remoteHome);
				toIntent = new Intent(this, SettingOperatorActivity.class);
				break;
			}
			}
			if (toIntent != null) {
				startActivity(toIntent);
			}
		}
	}
}
