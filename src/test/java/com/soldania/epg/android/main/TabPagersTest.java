/*
 * Covers the two tab screens. MainChannelPagerActivity shows five channel-group pages whose rows
 * gain short names and now/next programs from a background fetch, updates row progress bars on
 * FLUSH_TIME_ACTION broadcasts, and opens a channel's week or a per-channel dialog.
 * MainTagPagerActivity shows nine pages, a picks list first and then tag pages of two groups each,
 * whose rows open a program dialog with a remind action. Both pass their own intent flags on when
 * the tab bar opens the other tab. Most steps poll with waitFor because the lists are rebuilt
 * after setup.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.OneWeekGuideNewActivity;
import com.soldania.epg.android.activity.main.MainChannelPagerActivity;
import com.soldania.epg.android.activity.main.MainTagPagerActivity;
import com.soldania.epg.android.activity.main.ProgramInfoActivity;
import com.soldania.epg.android.adapter.TitleListAdapter;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.service.FlushChannelUIService;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

/** The tab screens: channels by group with now/next, and programs by tag; the tab bar switches. */
@RunWith(RobolectricTestRunner.class)
public class TabPagersTest extends TestSupport {

	@Test
	public void channelTabsShowNowAndNextAndOpenTheWeek() throws Exception {
		homeWithChannels();
		// These flags are checked again on the intent sent to MainTagPagerActivity, to show the
		// tab bar passes them on.
		Intent intent = new Intent().setFlags(0x20000);
		final MainChannelPagerActivity activity = Robolectric.buildActivity(MainChannelPagerActivity.class, intent).setup().get();
		// Setup is expected to start FlushChannelUIService as the first queued service.
		assertEquals(FlushChannelUIService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		assertEquals(5, pager.getAdapter().getCount());
		final ListView cctv = (ListView) pager.getChildAt(0).findViewById(R.id.listView);
		// the stored channels come first; the background fetch adds the server's short names
		waitFor(() -> cctv.getAdapter() != null && cctv.getCount() > 0
				&& ((Channel) cctv.getItemAtPosition(0)).shortName != null);
		final View row = cctv.getAdapter().getView(0, null, cctv);
		// The Channel is read from the row's entry_channel tag, so the test checks what the row
		// itself bound, not just the list item.
		Channel channel = (Channel) row.findViewById(R.id.entry_channel).getTag();
		assertEquals(channel.shortName, ((TextView) row.findViewById(R.id.tv_channel)).getText().toString());

		// the now/next programs arrive in the background
		waitFor(() -> {
			View r = cctv.getAdapter().getView(0, null, cctv);
			return ((TextView) r.findViewById(R.id.tv_next)).getText().length() > 0;
		});

		// The row built before now/next arrived still opens the week for its own channel.
		row.findViewById(R.id.entry_channel).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(OneWeekGuideNewActivity.class.getName(), next.getComponent().getClassName());
		// The channel travels as the serializable "program" extra and is compared by code.
		assertEquals(channel.code, ((Channel) next.getSerializableExtra("program")).code);

		// the category tab of the tab bar
		activity.findViewById(R.id.fenlei).performClick();
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainTagPagerActivity.class.getName(), next.getComponent().getClassName());
		// The flags given at start reach the next tab's intent unchanged.
		assertEquals(0x20000, next.getFlags());
	}

	@Test
	public void channelTabsTickTheRowsShownAfterARestart() throws Exception {
		homeWithChannels();
		ActivityController<MainChannelPagerActivity> controller = Robolectric.buildActivity(MainChannelPagerActivity.class).setup();
		MainChannelPagerActivity activity = controller.get();
		ListView cctv = (ListView) ((ViewPager) activity.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.listView);
		// the background fetch (short names, now/next) rebuilds the lists
		waitFor(() -> cctv.getCount() > 3 && ((Channel) cctv.getItemAtPosition(0)).shortName != null
				&& ((Channel) cctv.getItemAtPosition(0)).getCurrentProgram() != null
				&& ((Channel) cctv.getItemAtPosition(3)).getCurrentProgram() != null);
		// Running through pause, stop, restart and resume checks the tick receiver ends up
		// registered exactly once after a restart, neither lost nor added twice.
		controller.pause().stop().restart().resume();
		Intent tick = new Intent(MainChannelPagerActivity.FLUSH_TIME_ACTION);
		assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(tick).size());

		// the first channel is 10 % into its program, the fourth 90 %; the list shows the fourth on top
		SimpleDateFormat time = new SimpleDateFormat(TimeUtil.PATTERN, Locale.CHINA);
		long now = System.currentTimeMillis();
		Program first = ((Channel) cctv.getItemAtPosition(0)).getCurrentProgram();
		// Times are written as text in TimeUtil.PATTERN, the shape the program's time fields hold.
		first.start_time = time.format(new Date(now - 600000));
		first.end_time = time.format(new Date(now + 5400000));
		Program fourth = ((Channel) cctv.getItemAtPosition(3)).getCurrentProgram();
		fourth.start_time = time.format(new Date(now - 5400000));
		fourth.end_time = time.format(new Date(now + 600000));
		// A 1-pixel list height leaves room for a single row, so after setSelection(3) child 0 is
		// the fourth channel's row.
		cctv.getLayoutParams().height = 1;
		cctv.setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, cctv.getFirstVisiblePosition());
		activity.sendBroadcast(tick);
		shadowOf(Looper.getMainLooper()).idle();
		// 90 rather than 10 shows the tick read the times of the row actually shown, not those of
		// the first channel.
		assertEquals(90, ((SeekBar) cctv.getChildAt(0).findViewById(R.id.sk_live)).getProgress());
	}

	@Test
	public void tagTabsOpenWithoutBluetoothOnTheDevice() {
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		RemoteHome home = homeWithChannels();
		// A Bluetooth connection type with a device address is stored while the shadow adapter
		// reports no Bluetooth support.
		home.connectType = "2";
		home.deviceAddress = "00:11:22:33:44:55";
		EpgApplication.getInstance().saveRemoteHome(home);
		MainTagPagerActivity activity = Robolectric.buildActivity(MainTagPagerActivity.class).setup().get();
		// Opening the tag tabs in that state must queue no activity at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tagTabsShowRecommendationsAndTagLists() throws Exception {
		homeWithChannels();
		Intent intent = new Intent().setFlags(0x20000);
		final MainTagPagerActivity activity = Robolectric.buildActivity(MainTagPagerActivity.class, intent).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Nine pages; program_list, the picks list, is on page 0.
		assertEquals(9, pager.getAdapter().getCount());
		final ListView picks = (ListView) activity.findViewById(R.id.program_list);
		waitFor(() -> picks.getAdapter() != null);
		picks.performItemClick(null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProgramInfoActivity.class.getName(), next.getComponent().getClassName());
		// The program is compared by name after passing through the intent as a serializable
		// extra.
		assertEquals(((Program) picks.getItemAtPosition(0)).name, ((Program) next.getSerializableExtra("program")).name);

		pager.setCurrentItem(1);
		final ExpandableListView series = (ExpandableListView) pager.getChildAt(1).findViewById(R.id.listTag);
		// A tag page holds exactly two groups; the children are summed because either group may be
		// empty at a given hour.
		waitFor(() -> series.getExpandableListAdapter() != null && series.getExpandableListAdapter().getGroupCount() == 2);
		assertTrue(series.getExpandableListAdapter().getChildrenCount(0) + series.getExpandableListAdapter().getChildrenCount(1) > 0);
		// a program with an id but no wiki data gets a row with its own name
		Program noWiki = new Program();
		// The id joins the channel code to a time text, and no wiki is set, so the row must fall
		// back to the program's own name.
		noWiki.id = "cctv1" + "2013-05-12 20:05:00";
		noWiki.name = "新闻";
		noWiki.channel = new Channel();
		noWiki.channel.code = "cctv1";
		List<List<Program>> groups = new ArrayList<List<Program>>();
		groups.add(Arrays.asList(noWiki));
		TitleListAdapter adapter = new TitleListAdapter(activity, (TitleExpandableList) series, groups, false, 11,
				activity.getApp().getImageLoader(1), activity.getApp().getImageLoader(0));
		// A null convertView makes the adapter inflate a fresh child row for group 0, child 0.
		View row = adapter.getChildView(0, 0, false, null, series);
		assertEquals("新闻", ((TextView) row.findViewById(R.id.text_program)).getText().toString());

		activity.findViewById(R.id.pindao).performClick();
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainChannelPagerActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void tappingAChannelRowShowsThatChannelsDialog() {
		homeWithChannels();
		MainChannelPagerActivity activity = Robolectric.buildActivity(MainChannelPagerActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		ListView cctv = (ListView) pager.getChildAt(0).findViewById(R.id.listView);
		waitFor(() -> cctv.getAdapter() != null && cctv.getCount() > 1
				&& ((Channel) cctv.getItemAtPosition(1)).getCurrentProgram() != null);
		Channel second = (Channel) cctv.getItemAtPosition(1);

		// Row view and position 1 are passed together, so the dialog is for the second channel.
		cctv.performItemClick(cctv.getAdapter().getView(1, null, cctv), 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(second.channelNum, ((TextView) dialog.findViewById(R.id.tv_play_channel_num)).getText().toString());

		// 节目详情 opens the current program with its channel and wiki
		dialog.findViewById(R.id.id_action_see_programdetail).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		ProgramInfoActivity info = Robolectric.buildActivity(ProgramInfoActivity.class, detail).setup().get();
		Program program = (Program) detail.getSerializableExtra("program");
		assertEquals(second.code, program.channel.code);
		// Only the first two characters of the wiki title are compared, so the header need only
		// begin with it.
		assertTrue(((TextView) info.findViewById(R.id.header_title)).getText().toString().startsWith(program.wiki.title.substring(0, 2)));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void tappingAProgramRowOfATagShowsThatProgramsDialog() throws Exception {
		MainTagPagerActivity activity = Robolectric.buildActivity(MainTagPagerActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// The tab pages are read from the private pageViews list, because the pager's children
		// need not be in tab order.
		Field pageViews = MainTagPagerActivity.class.getDeclaredField("pageViews"); // the tab pages in order
		pageViews.setAccessible(true);
		// the stand-in's tag lists follow the clock: 电视剧 (tab 1) has none from midnight to 3 am, 电影 (tab 2) has
		for (int tab = 1; tab <= 2; tab++) {
			pager.setCurrentItem(tab);
			View page = ((List<View>) pageViews.get(activity)).get(tab);
			ExpandableListView list = (ExpandableListView) page.findViewById(R.id.listTag);
			waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
			ExpandableListAdapter adapter = list.getExpandableListAdapter();
			for (int group = 0; group < 2; group++) {
				View row = adapter.getChildView(group, 0, false, null, list);
				// Rows without text_channel are the "暂无数据" placeholder and are skipped.
				if (row.findViewById(R.id.text_channel) != null) { // not the "暂无数据" row
					// The row shows the number in brackets and the dialog without them, so the
					// dialog text is wrapped before comparing, e.g. "5" becomes "[5]" to match the
					// row's "[5]".
					String number = ((TextView) row.findViewById(R.id.text_channel_num)).getText().toString(); // [n]
					// Item clicks on an ExpandableListView take flat positions, so the packed
					// group/child position is converted first.
					int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
					list.performItemClick(row, position, 0);
					Dialog dialog = ShadowDialog.getLatestDialog();
					assertTrue(dialog.isShowing());
					assertEquals(number, "[" + ((TextView) dialog.findViewById(R.id.tv_play_channel_num)).getText() + "]");

					// the remind action of an upcoming row marks the dialog's remind image
					position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
					list.performItemClick(adapter.getChildView(1, 0, false, null, list), position, 0);
					dialog.findViewById(R.id.id_action_remind).performClick();
					ImageView remind = (ImageView) dialog.findViewById(R.id.id_action_remind_image);
					// A del_remind background on the remind image marks the reminder as set.
					assertEquals(R.drawable.del_remind, shadowOf(remind.getBackground()).getCreatedFromResId());
					return;
				}
			}
		}
		// Reached only when both tag tabs show nothing but placeholder rows.
		throw new AssertionError("no tag tab has programs now");
	}
}
