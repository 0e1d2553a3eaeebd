/*
 * Matches the set-top box remote automatically. It keeps the screen on, loads every box model
 * once, and wires its controls to separate listener and handler classes. The model list is taken
 * from EpgApplication when it is already cached; otherwise NetworkDataBusiness.getAllBoxModels
 * fetches it through RemoteDataCallback. Touch, long press, toolbar, manual-button and message
 * handling are delegated to helper objects that hold this activity and share its volatile
 * isRunning and isStarted flags. Result code 44 from a launched activity clears those flags, drops
 * the cached models and closes the screen.
 */
package com.soldania.epg.android.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.dialog.TipDialog;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.callback.ActionListener;

import java.util.List;

@SuppressLint("HandlerLeak")
public class SettingRemoteAutoActivity extends BaseActivity {
	public TextView titleText;
	public TextView messageText;
	public TextView stateText;
	Button nextButton;
	Button previousButton;
	public TextView modelText;
	public TextView brandText;
	Button cancelButton;
	Button confirmButton;
	View progressView;
	boolean edit;
	Button scanButton;
	int progressPercent;
	GridView modelGrid;
	public List<RemoteModel> remoteModels;
	private static final int SCAN_TIMEOUT_SECONDS = 10;
	TipDialog tipDialog;
	/**
	 * These flags are volatile, so a write to them is visible to any other thread that reads them.
	 */
	volatile Boolean isRunning = false;
	volatile Boolean isStarted = false;
	
	Boolean isFinished = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display from sleeping while a match is in progress.
		getWindow()
		.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_setting_remote_auto);
		// Set before the model fetch starts; onDestroy and result code 44 reset it.
		isStarted = true;
		// A null application cache triggers a network fetch whose callback receives this activity;
		// otherwise the cached list is used directly.
		if(((EpgApplication) getApplication()).getRemoteModels() == null){
			NetworkDataBusiness.getAllBoxModels(this, new RemoteDataCallback(this));
		}else{
			remoteModels = ((EpgApplication) getApplicationContext()).getRemoteModels();
		}
		initViews();
	};

	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
	};

	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	};

	/**
	 * -1 means that no model position is selected yet.
	 */
	int selectedPosition = -1;

	@Override
	public void initViews() {
		super.initViews();
		edit = getIntent().getBooleanExtra("edit", false);
		progressView = findViewById(R.id.progress_loading);
		// header bar
		SettingTitleBar titleBar = new SettingTitleBar(this);
		titleBar.setTitle("机顶盒匹配");
		titleBar.showBackButton();
		titleBar.setRightVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.txt_title);
		scanButton = (Button) findViewById(R.id.txt_scan);

		scanButton.setOnTouchListener(touchListener);
		brandText = (TextView) findViewById(R.id.txt_header_center);
		confirmButton = (Button) findViewById(R.id.btn_remote_manual);
		confirmButton.setOnClickListener(new RemoteManualClickListener(this));

		scanButton.setOnLongClickListener(new AutoMatchLongClickListener(this));
		titleBar.setListener(titleBarListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// Code 44 ends the whole match: the scan flags are cleared, the cached models are set to
		// null so the next visit fetches them again, and this screen finishes.
		case 44:
				isRunning = false;
				isStarted = false;
				((EpgApplication) getApplication()).setRemoteModels(null);
				finish();
			break;
		}
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isStarted = false;
	}

	/**
	 * These helpers are created during field initialisation, before onCreate runs, and each one
	 * keeps a reference to this activity.
	 */
	View.OnTouchListener touchListener = new RemoteTouchListener(this);
	ActionListener titleBarListener = new RemoteToolbarListener(this);
	Handler handler = new RemoteAutoHandler(this);
	private static final int MSG_SCAN_DONE = 0;
	private static final int MSG_SCAN_FAILED = 1;
}
