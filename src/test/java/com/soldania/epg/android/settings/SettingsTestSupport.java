package com.soldania.epg.android.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.stub.StandInServer;

import java.util.concurrent.Callable;

import org.junit.Before;

/** Starts the stand-in server; helpers to wait for background tasks and tap list rows. */
abstract class SettingsTestSupport {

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

	static void tapRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Saves a home as the current one, the way the first start does. */
	static RemoteHome home(String name, String city) {
		RemoteHome home = new RemoteHome();
		home.name = name;
		home.city_name = city;
		home.connectType = "0";
		home.updatetime = TimeUtil.now();
		EpgApplication.getInstance().saveRemoteHome(home);
		return home;
	}
}
