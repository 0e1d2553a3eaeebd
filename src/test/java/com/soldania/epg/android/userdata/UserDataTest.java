package com.soldania.epg.android.userdata;

import android.os.Looper;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.business.LoginBusiness;
import com.soldania.epg.stub.StandInServer;

import org.junit.Before;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared start of the user-data tests: the stand-in server, the app's own login, waiting. */
abstract class UserDataTest {

	@Before
	public void startServer() {
		StandInServer.start();
	}

	/** Logs in as the stand-in's demo user through LoginBusiness.login. */
	static void login(BaseActivity activity) {
		assertEquals("u1", LoginBusiness.login("demo", "demo", activity));
	}

	/** Runs the main looper until the condition holds (background tasks run on real threads). */
	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("condition not met in time", condition.getAsBoolean());
	}
}
