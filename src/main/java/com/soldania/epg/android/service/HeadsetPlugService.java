/*
 * Listens for headset plug events only while the service lives, registering in onCreate and
 * unregistering in onDestroy; START_STICKY asks the system to recreate it after a kill.
 */
package com.soldania.epg.android.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.device.DeviceHelper;
import com.soldania.epg.android.logging.Logger;

/**
 * Watches the headset jack. When the IR headset plug goes in and the current home sends through
 * the jack, the DTMF stream is raised to its maximum so the codes carry.
 */
public class HeadsetPlugService extends Service {

	private final BroadcastReceiver plugReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The extra is 1 when a headset is plugged in and 0 when unplugged, and a missing
			// extra reads as 0; as ACTION_HEADSET_PLUG is sticky, registering delivers the current
			// state at once, so a headset already present is handled at start.
			int state = intent.getIntExtra("state", 0);
			Logger.debug("headset plug state " + state);
			// Runs on both plug and unplug, before the volume check.
			DeviceHelper.reset();
			if (state == 1 && EpgApplication.getAppContext().getRemoteHome().headPayer()) {
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				// The flag drops any queued feedback sound or vibration, so raising the volume
				// makes no noise of its own.
				audioManager.setStreamVolume(AudioManager.STREAM_DTMF,
						audioManager.getStreamMaxVolume(AudioManager.STREAM_DTMF),
						AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(plugReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(plugReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
