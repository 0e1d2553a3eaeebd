package com.soldania.epg.android.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.stub.StandInServer;

import java.util.concurrent.Callable;

import org.junit.Before;

/** Starts the stand-in server and waits for the app's background tasks. */
abstract class UserTestSupport {

	@Before
	public void startServer() {
		StandInServer.start();
	}

	/** Runs the main looper until the condition holds (at most 10 s). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	static String userId() {
		return PreferenceUtil.getString("X-Mz-Userid", "", EpgApplication.getAppContext());
	}

	static void setUserId(String id) {
		PreferenceUtil.putString("X-Mz-Userid", id, EpgApplication.getAppContext());
	}
}
