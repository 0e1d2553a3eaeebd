/*
 * Sets up a screen for choosing a set-top box remote. It keeps the screen awake, makes sure a list
 * of RemoteModel entries is available, and wires the buttons and header to listener classes that
 * each receive this activity. The list comes from the EpgApplication cache when it is present.
 * Otherwise NetworkDataBusiness.getAllBoxModels is started with a RemoteAutoDataCallback, and
 * remoteModels stays null here while that request is pending. autoSetting is raised on create and
 * lowered on result code 44 or on destroy.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.dialog.TipDialog;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.util.PreferenceUtil;

import java.util.List;

public class RemoteAutoActivity extends BaseActivity {
	public TextView titleView;
	public TextView hintView;
	public TextView tipView;
	public TextView remoteNameView;
	public List<RemoteModel> remoteModels;
	GridView remoteGrid;
	TipDialog tipDialog;
	Button backButton;
	Button nextButton;
	Button skipButton;
	Button learnButton;
	private Button testButton;
	RelativeLayout remoteLayout;
	
	/**
	 * Starts at -1, below any valid list position.
	 */
	int selectedIndex = -1;
	
	/**
	 * Boxed volatile flags, so a write on one thread is seen by reads on other threads.
	 */
	volatile Boolean pendingSetting = false;
	volatile Boolean autoSetting = false;
	Boolean isRunning = false;
	
	View.OnTouchListener touchListener = new RemoteAutoTouchListener(this);

	ActionListener headerListener = new RemoteAutoActionListener(this);

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_remote_auto);
		autoSetting = true;
		// A null cache means the list is not loaded yet. initViews still runs straight after, so
		// view setup must not rely on remoteModels.
		if (((EpgApplication) getApplication()).getRemoteModels() == null) {
			NetworkDataBusiness.getAllBoxModels(this, new RemoteAutoDataCallback(this));

		} else {
			// The cast needs the application context to be the EpgApplication instance, the same
			// object read through getApplication above.
			remoteModels = ((EpgApplication) getApplicationContext()).getRemoteModels();
		}
		initViews();

	}

	@Override
	protected void onResume () {
		super.onResume();
		com.b.a.b.b(RemoteAutoActivity.this);
	}

	@Override
	protected void onPause () {
		super.onPause();
		com.b.a.b.a(RemoteAutoActivity.this);
	}

	@Override
	public void initViews () {
		super.initViews();

		titleView = (TextView) findViewById(R.id.remote_auto_title);
		remoteNameView = (TextView) findViewById(R.id.tv_remote_name);
		remoteLayout = (RelativeLayout) findViewById(R.id.remote_auto_layout);
		// Falls back to a fixed label when no stb_brand_name preference has been saved.
		remoteNameView.setText("当前遥控:" + PreferenceUtil.getString("stb_brand_name", "尚未设置", RemoteAutoActivity.this));
		HeaderBar header = new HeaderBar(this);
		header.setTitle("\u673a\u9876\u76d2\u9009\u62e9");

		learnButton = (Button) findViewById(R.id.button_test_key);
		testButton = (Button) findViewById(R.id.button_remote_test);
		learnButton.setOnTouchListener(touchListener);
		testButton.setOnClickListener(new RemoteAutoNextClickListener(RemoteAutoActivity.this));
		learnButton.setOnLongClickListener(new RemoteAutoLongClickListener(this));
		header.setListener(headerListener);
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// Only result code 44 is handled. It clears both flags and the cached model list, so the
		// next launch loads models from the network again, then closes this screen.
		case 44:
			pendingSetting = false;
			autoSetting = false;
			((EpgApplication) getApplication()).setRemoteModels(null);
			finish();
			break;
		}
	}

	@Override
	public void initData () {
		super.initData();
	}

	@Override
	protected void onDestroy () {
		super.onDestroy();
		// Lowers the flag raised in onCreate.
		autoSetting = false;
	}
}
