package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.MainSettingsActivity;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.main.MainChannelPagerActivity;
import com.soldania.epg.android.activity.main.MainTagPagerActivity;
import com.soldania.epg.android.activity.main.MainUser;
import com.soldania.epg.android.activity.remote.NewRemoteBtnActivity;
import com.soldania.epg.android.activity.main.RecommendActivity;
import com.soldania.epg.android.activity.main.GridActivity;
import com.soldania.epg.android.activity.setting.SettingOperatorActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: program tiles, channel pages, the settings list and the remote menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

	@Test
	public void panesShowServerDataAndTheMenuOpens() throws Exception {
		homeWithChannels();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// program tiles from the server
		waitFor(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter() != null);
		ViewPager tiles = (ViewPager) main.findViewById(R.id.viewPager);
		GridView grid = (GridView) tiles.getChildAt(0).findViewById(R.id.gridView1);
		assertTrue(grid.getCount() > 3);

		// a tile opens its screen
		grid.performItemClick(null, 0, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
		grid.performItemClick(null, 3, 3);
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(GridActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("电视剧", next.getStringExtra("tag"));

		// channel pages from the stored channels
		main.findViewById(R.id.display_guide).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pages = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(5, pages.getAdapter().getCount());
		GridView cctv = (GridView) main.findViewById(R.id.fragment_list);
		assertTrue(cctv.getCount() > 0);
		assertEquals("央视", ((TextView) main.findViewById(R.id.header_title_text)).getText().toString());

		// settings list
		main.findViewById(R.id.display_setting).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ExpandableListView settings = (ExpandableListView) main.findViewById(R.id.exlv);
		assertTrue(settings.getExpandableListAdapter().getGroupCount() > 0);
		settings.expandGroup(0);
		settings.performItemClick(null, 1, 0);
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingOperatorActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("edit", false));

		// the title bar's right button opens and closes the remote menu
		assertFalse(main.a().j());
		main.findViewById(R.id.header_button_view).performClick();
		assertTrue(main.a().j());
		assertTrue(main.findViewById(R.id.power_btn).isShown());
		main.findViewById(R.id.header_button_view).performClick();
		assertFalse(main.a().j());
	}

	@Test
	public void tabBarOpensTheTabScreensTheRemoteAndTheMenusScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] tabs = { R.id.pindao, R.id.fenlei, R.id.remote };
		Class<?>[] screens = { MainChannelPagerActivity.class, MainTagPagerActivity.class, NewRemoteBtnActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// the menu tab drops down a list: the user's page, then settings
		main.findViewById(R.id.menu).performClick();
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		ListView menu = (ListView) windows.get(windows.size() - 1).findViewById(R.id.menu_listview);
		menu.performItemClick(null, 0, 0);
		assertEquals(MainUser.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.menu).performClick();
		windows = WindowManagerGlobal.getInstance().getWindowViews();
		((ListView) windows.get(windows.size() - 1).findViewById(R.id.menu_listview)).performItemClick(null, 1, 1);
		assertEquals(MainSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
