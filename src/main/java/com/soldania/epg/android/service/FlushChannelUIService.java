/*
 * A main-thread Handler runs tick; each run counts, sends the minute broadcast limited to this
 * package, and reposts itself, so the chain lasts until onDestroy removes it.
 */
package com.soldania.epg.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Ticks the channel screens: broadcasts ACTION_FLUSH_TIME every minute so the rows update their
 * progress, and ACTION_FLUSH_CHANNEL every half hour so the channel data is reloaded.
 */
public class FlushChannelUIService extends Service {

	public static final String ACTION_FLUSH_TIME = "ACTION_FLUSH_TIME";
	public static final String ACTION_FLUSH_CHANNEL = "ACTION_FLUSH_CHANNEL";
	static final long TIME_PERIOD = 60 * 1000L;
	static final int CHANNEL_EVERY_TICKS = 30;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private int ticks;
	private boolean started;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			ticks++;
			sendBroadcast(new Intent(ACTION_FLUSH_TIME).setPackage(getPackageName()));
			// With a one-minute period, 30 ticks make the half hour: the channel intent goes out
			// on ticks 30, 60, 90 and so on.
			if (ticks % CHANNEL_EVERY_TICKS == 0) {
				sendBroadcast(new Intent(ACTION_FLUSH_CHANNEL).setPackage(getPackageName()));
			}
			handler.postDelayed(this, TIME_PERIOD);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A second start command would post a second chain and double the rate; started keeps it
		// to one.
		if (!started) {
			started = true;
			// The first tick comes one minute after the start, not at once.
			handler.postDelayed(tick, TIME_PERIOD);
		}
		// After a kill, the system restarts the service, and the new instance begins a fresh chain
		// with ticks at 0.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(tick);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
