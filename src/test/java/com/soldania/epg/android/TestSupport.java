/*
 * Base class for Robolectric tests of the app's areas. Before each test it points ApiClient at the
 * address StandInServer.start returns and clears static fields of AppConstants. The static helpers
 * set up a current home, log in, and let a test wait on background work, tap rows and read what
 * StandInServer received.
 */
package com.soldania.epg.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.business.LoginBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.stub.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;

/**
 * What the area tests share: the stand-in server, a current home (with its operator's channels),
 * the demo user, and a bounded wait that runs the main looper while background threads work.
 */
public abstract class TestSupport {

	/**
	 * Static state outlives a test within one JVM: the API base (a test may point it elsewhere),
	 * the remote picked by an earlier test, the channel last switched to.
	 */
	@Before
	public void startServerAndResetState() {
		ApiClient.setBaseUrl(StandInServer.start());
		AppConstants.dataRefresher = null;
		AppConstants.currentChannelCode = null;
	}

	/** Saves a home as the current one, the way the first start does. */
	public static RemoteHome home(String name, String city) {
		RemoteHome home = new RemoteHome();
		home.name = name;
		home.city_name = city;
		// connectType "0" marks a home with no remote link, as StartTest expects for the first
		// start.
		home.connectType = "0";
		home.updatetime = TimeUtil.now();
		EpgApplication.getInstance().saveRemoteHome(home);
		return home;
	}

	/** The current home after setup: 客厅 in 上海 with the channels of operator op-sh stored. */
	public static RemoteHome homeWithChannels() {
		RemoteHome home = home("客厅", "上海");
		// Saved a second time so the stored home also carries the operator id.
		home.operator_id = "op-sh";
		EpgApplication.getInstance().saveRemoteHome(home);
		ChannelBusiness.saveTomblie("op-sh", null);
		return home;
	}

	/** Logs in as the stand-in's demo user through LoginBusiness.login. */
	public static void login(BaseActivity activity) {
		// Fails the test unless login returns the user id u1.
		assertEquals("u1", LoginBusiness.login("demo", "demo", activity));
	}

	public static String userId() {
		// Gives an empty string when no user id is saved under X-Mz-Userid.
		return PreferenceUtil.getString("X-Mz-Userid", "", EpgApplication.getAppContext());
	}

	public static void setUserId(String id) {
		PreferenceUtil.putString("X-Mz-Userid", id, EpgApplication.getAppContext());
	}

	/** Runs the main looper until the condition holds (background work runs on real threads); 10 s at most. */
	public static void waitFor(Callable<Boolean> condition) {
		// 10_000_000_000 ns is 10 s; nanoTime is used because it doesn't follow changes to the
		// wall clock.
		long deadline = System.nanoTime() + 10_000_000_000L;
		try {
			while (true) {
				// Runs queued main-thread work first, so results that background threads posted
				// back are applied before the check.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				// The condition is checked once more after the deadline passes, before the wait
				// fails.
				if (System.nanoTime() > deadline) {
					throw new AssertionError("condition not met in 10 s");
				}
				// A short sleep lets background threads move on between looper runs.
				Thread.sleep(10);
			}
		} catch (AssertionError | RuntimeException e) {
			// Assertion and runtime failures from the condition pass through unchanged; checked
			// exceptions such as InterruptedException are wrapped in AssertionError.
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** A copy of what clients sent under one name, taken while the stand-in can't add to it. */
	public static List<Map<String, Object>> sent(String name) {
		// Copying inside the lock gives the caller a list that later requests don't change.
		synchronized (StandInServer.class) {
			return new ArrayList<Map<String, Object>>(StandInServer.kept(name));
		}
	}

	/** Taps a list row as the user would (the row view from the list's adapter). */
	public static void tapRow(ListView list, int position) {
		// Builds a fresh row view from the adapter instead of using one the list has laid out, and
		// passes the position as the id.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		// Runs the main-thread work that the click posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The grid of a channel page on the main screen's 频道 pane, as its pager adapter tags the page. */
	public static GridView channelPage(FragmentActivity main, int page) {
		Fragment pane = main.getSupportFragmentManager().findFragmentById(R.id.container);
		// The tag follows the android:switcher:<pager id>:<position> form that
		// FragmentPagerAdapter gives its pages; a page that was never created gives a null
		// fragment.
		Fragment shown = pane.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
		return (GridView) shown.getView().findViewById(R.id.fragment_list);
	}
}
