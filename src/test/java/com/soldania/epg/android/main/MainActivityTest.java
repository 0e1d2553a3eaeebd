/*
 * Covers MainActivity's panes and navigation. The first test walks the program tiles, the guide
 * pane, the settings list and the remote menu in one activity; the second clicks each tab and each
 * row of the drop-down menu. The third changes the stored channels and the current room through
 * the settings screens, then re-shows the guide pane to see the new first channel. Each click that
 * starts an activity is followed by one getNextStartedActivity, which takes that intent off the
 * shadow's queue.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import com.soldania.epg.android.activity.setting.SettingChannelActivity;
import com.soldania.epg.android.activity.setting.SettingHomeActivity;
import com.soldania.epg.android.activity.setting.SettingOperatorActivity;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.entity.Channel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
		// More than three tiles are needed because positions 0 and 3 are tapped below.
		assertTrue(grid.getCount() > 3);

		// a tile opens its screen
		grid.performItemClick(null, 0, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
		// Position 3 is expected to be the "电视剧" tag tile.
		grid.performItemClick(null, 3, 3);
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(GridActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("电视剧", next.getStringExtra("tag"));

		// channel pages from the stored channels
		main.findViewById(R.id.display_guide).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pages = (ViewPager) main.findViewById(R.id.pager);
		// Five channel-group pages, the first titled "央视" in the header.
		assertEquals(5, pages.getAdapter().getCount());
		GridView cctv = channelPage(main, 0);
		assertTrue(cctv.getCount() > 0);
		assertEquals("央视", ((TextView) main.findViewById(R.id.header_title_text)).getText().toString());

		// settings list
		main.findViewById(R.id.display_setting).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ExpandableListView settings = (ExpandableListView) main.findViewById(R.id.exlv);
		assertTrue(settings.getExpandableListAdapter().getGroupCount() > 0);
		// The group must be expanded before its children get flat positions; flat position 1 is
		// then child 0 of group 0, just after the group header at 0.
		settings.expandGroup(0);
		settings.performItemClick(null, 1, 0);
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingOperatorActivity.class.getName(), next.getComponent().getClassName());
		// The operator screen is opened with "edit" set to true.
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
		// The drop-down list lives in its own window, not in the activity's view tree, so the
		// newest window root known to WindowManagerGlobal is searched for menu_listview.
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		ListView menu = (ListView) windows.get(windows.size() - 1).findViewById(R.id.menu_listview);
		menu.performItemClick(null, 0, 0);
		assertEquals(MainUser.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The menu is opened again and a fresh window list is read, since picking a row is
		// expected to close the first drop-down.
		main.findViewById(R.id.menu).performClick();
		windows = WindowManagerGlobal.getInstance().getWindowViews();
		((ListView) windows.get(windows.size() - 1).findViewById(R.id.menu_listview)).performItemClick(null, 1, 1);
		assertEquals(MainSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Switching to display_my and back to display_guide, idling after each, is what the test
	 * relies on to rebuild the guide pane after stored channels or the room change.
	 */
	private static void showChannelPagesAgain(MainActivity main) {
		main.findViewById(R.id.display_my).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.display_guide).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Channel firstChannel(MainActivity main) {
		return (Channel) channelPage(main, 0).getItemAtPosition(0);
	}

	@Test
	public void channelPagesComeBackWithTheCurrentRoomsChannels() throws Exception {
		home("书房", "北京");
		ChannelBusiness.saveTomblie("op-bj", null);
		Thread.sleep(5);
		homeWithChannels();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.display_guide).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// homeWithChannels ran last, so its room is current: cctv1 comes first, numbered "101".
		assertEquals("cctv1", firstChannel(main).code);
		assertEquals("101", firstChannel(main).channelNum);
		showChannelPagesAgain(main);
		// Re-showing the pages alone must leave the first channel unchanged.
		assertEquals("cctv1", firstChannel(main).code);

		// 频道管理 deletes CCTV-1
		SettingChannelActivity channels = Robolectric.buildActivity(SettingChannelActivity.class).setup().get();
		ListView list = (ListView) channels.findViewById(R.id.listView_mychanler);
		// Row 0's delete button asks for confirmation; pressing the dialog's positive button
		// removes CCTV-1, so cctv2 moves to the front.
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_del).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		showChannelPagesAgain(main);
		assertEquals("cctv2", firstChannel(main).code);

		// 我的家庭 switches to the study, whose operator numbers CCTV-1 as 1
		SettingHomeActivity rooms = Robolectric.buildActivity(SettingHomeActivity.class).setup().get();
		// Row 0 of the room list is expected to be "书房", and the dialog confirms the switch to it.
		tapRow((ListView) rooms.findViewById(R.id.setting_room_list), 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		showChannelPagesAgain(main);
		assertEquals("cctv1", firstChannel(main).code);
		// Same channel code as before, but its number now comes from the study's operator.
		assertEquals("1", firstChannel(main).channelNum);
	}
}
