/*
 * Follows LoadingActivity under Robolectric's paused main looper, moving time forward by hand. On
 * a first start, nothing is started at 2 s and BeginnerGuideActivity is started by 4 s. A default
 * home is stored, and the guide's three pages end with a view that leads to
 * SettingOperatorActivity. On a later start, marked by fristStart being false, the splash goes to
 * MainActivity and passes on the launch extras.
 */
package com.soldania.epg.android.core;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BeginnerGuideActivity;
import com.soldania.epg.android.activity.LoadingActivity;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.setting.SettingHomeActivity;
import com.soldania.epg.android.activity.setting.SettingOperatorActivity;
import com.soldania.epg.android.business.RemoteHomeBusiness;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.widget.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash for 3 s, then the beginner guide on first start, the main screen later.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartShowsSplashThenGuidePages() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		assertNotNull(loading.findViewById(R.id.loading_img));
		// After 2 s the splash has started nothing yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(loading).getNextStartedActivity());

		// Another 2 s, 4 in all, gets past the splash delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(loading).getNextStartedActivity();
		assertEquals(BeginnerGuideActivity.class.getName(), next.getComponent().getClassName());
		// The splash finishes itself once it moves on.
		assertTrue(loading.isFinishing());
		// the first home is stored with the default city and no remote link
		RemoteHome home = RemoteHomeBusiness.getCurrenRemoteHome();
		assertEquals("上海", home.city_name);
		assertEquals("0", home.connectType);
		// 我的家庭 lists it under the default name
		ListView rooms = (ListView) Robolectric.buildActivity(SettingHomeActivity.class).setup().get()
				.findViewById(R.id.setting_room_list);
		// Row 0 is built straight from the adapter, so no layout pass is needed.
		View room = rooms.getAdapter().getView(0, null, rooms);
		assertEquals("客厅", ((TextView) room.findViewById(R.id.text_name)).getText().toString());

		BeginnerGuideActivity guide = Robolectric.buildActivity(BeginnerGuideActivity.class, next)
				.setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		// The pager and the indicator must agree on three pages.
		assertEquals(3, pager.getAdapter().getCount());
		CirclePageIndicator indicator = (CirclePageIndicator) guide.findViewById(R.id.indicator);
		assertEquals(3, indicator.getPageCount());
		// Moves to the last page, whose loading_img view starts the setup.
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();

		// findViewById on the pager returns the first matching view among the page views it holds.
		View start = pager.findViewById(R.id.loading_img);
		start.performClick();
		Intent setup = shadowOf(guide).getNextStartedActivity();
		assertEquals(SettingOperatorActivity.class.getName(), setup.getComponent().getClassName());
	}

	@Test
	public void laterStartOpensMainWithTheExtras() {
		// Marks the app as started before, which sends the splash to MainActivity.
		PreferenceUtil.putBoolean("fristStart", false);
		Intent launch = new Intent(EpgApplication.getAppContext(), LoadingActivity.class);
		// The from extra must reach MainActivity unchanged.
		launch.putExtra("from", "widget");
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent next = shadowOf(loading).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("widget", next.getStringExtra("from"));
	}
}
