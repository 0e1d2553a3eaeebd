/*
 * Launch screen. onCreate records an app launch, starts HeadsetPlugService and posts a
 * LoadingRunnable on the loading_img view to run after 3000 ms. initData initialises AppConstants
 * and opens either the beginner guide or MainActivity, depending on the fristStart preference. It
 * also raises the DTMF stream to its maximum volume when the remote home's headPayer() is true,
 * then finishes this activity.
 */
package com.soldania.epg.android.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.service.HeadsetPlugService;

/**
 * Description:[启动页面]
 */
public class LoadingActivity extends BaseActivity {

	Thread loadingThread = null;
	byte[] data = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatsTracker.onAppLaunch(this);
		setContentView(R.layout.loading);
		startService(new Intent(this, HeadsetPlugService.class));
		// 3秒后处理事件
		View v = findViewById(R.id.loading_img);
		Runnable goApp = new LoadingRunnable(this);
		// The delay is in milliseconds, and posting on a view queues the runnable on the UI
		// thread.
		v.postDelayed(goApp, 3000);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.onPause(this);
	}

	@Override
	public void initViews() {
		super.initViews();
	}

	@Override
	public void initData() {
		super.initData();

		AppConstants.init(this);
		// On first start, name, city_name and connectType are set and saved before the guide opens.
		// Later starts forward any incoming extras to MainActivity, using an empty Bundle when
		// there are none.
		if (PreferenceUtil.getBoolean("fristStart", true)) {
			RemoteHome remoteHome = getApp().getRemoteHome();
			remoteHome.name = "客厅";
			remoteHome.city_name = "上海";
			remoteHome.connectType = "0";
			getApp().saveRemoteHome(remoteHome);
			startActivity(new Intent(this, BeginnerGuideActivity.class));
		} else {

			Bundle bundle = getIntent().getExtras();
			if (bundle == null) {
				bundle = new Bundle();
			}

			Intent go = new Intent(this, MainActivity.class);
			go.putExtras(bundle);
			startActivity(go);
		}

		if (EpgApplication.getAppContext().getRemoteHome().headPayer()) {
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// FLAG_REMOVE_SOUND_AND_VIBRATE changes the level without the usual sound or vibration
			// feedback.
			audioManager.setStreamVolume(AudioManager.STREAM_DTMF, audioManager
					.getStreamMaxVolume(AudioManager.STREAM_DTMF), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
		}

		// finish runs after either branch, so back from the next screen does not return to the
		// launch screen.
		finish();
	}

}
