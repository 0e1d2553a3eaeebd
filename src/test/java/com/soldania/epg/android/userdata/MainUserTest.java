/*
 * Robolectric tests of the MainUser activity's swiped pages and of the adapters behind them. The
 * first test calls login and seeds one item of each kind through the business classes: a tracked
 * program, a favourite channel, a comment and a reminder. It then starts the activity and checks
 * that each ViewPager page lists its item. The second test checks that rows an adapter reuses show
 * the state of the item now bound to them. It covers the channel radio buttons, the pinned group
 * header and program-track rows in three play statuses, built by track and searched by contains.
 */
package com.soldania.epg.android.userdata;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.MainUser;
import com.soldania.epg.android.adapter.MyChannelAdapter;
import com.soldania.epg.android.adapter.MyProjectAdapter;
import com.soldania.epg.android.adapter.RemindGroupAdapter;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.business.CollectChannelBusiness;
import com.soldania.epg.android.business.CommentBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.entity.ProgramTrack;
import com.soldania.epg.android.widget.TitleExpandableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainUserTest extends TestSupport {

	@Test
	public void tabsShowMyProgramsChannelsRemindersAndComments() {
		// Only create() runs here, because the activity must exist as the context for login and
		// the seeding calls. The controller moves it to started, resumed and visible only after
		// all the data is in place.
		ActivityController<MainUser> controller = Robolectric.buildActivity(MainUser.class).create();
		MainUser activity = controller.get();
		login(activity);
		// The track starts 3 * 3600000 = 10,800,000 ms after Robolectric's clock and ends
		// 2,700,000 ms (45 minutes) later, so it lies wholly in the future.
		long start = ShadowSystem.currentTimeMillis() + 3 * 3600000;
		// addTrack answers the string "true" on success. Checking it here keeps a failed setup
		// from showing up later as a missing row.
		assertEquals("true", LoveBusiness.addTrack("w10", "u1", "cctv8", RemindTest.TIME.format(new Date(start)),
				RemindTest.TIME.format(new Date(start + 2700000)), "城市之光"));
		assertEquals("true", CollectChannelBusiness.addChannel(activity, "u1", "zhejiang"));
		// nanoTime makes the text unique, so the final check can only match the comment sent here.
		String text = "我的评论 " + System.nanoTime();
		CommentBusiness.sendMsg(activity, text, "w10", "u1", "");
		// This same Program object is later compared with the first child of the reminders page.
		Program remind = CommentPagingTest.program("w9", "新闻联播", "beijing");
		RemindBusiness.clickRemind(activity, remind, null, R.drawable.remind_on, R.drawable.remind_off);
		controller.start().resume().visible();

		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Every page uses the id expandablelist, so the lookup goes through one page's own view;
		// before any paging, child 0 is the tracked-programs page.
		ExpandableListView programs = (ExpandableListView) pager.getChildAt(0).findViewById(R.id.expandablelist);
		// getExpandableListAdapter gives null until an adapter is set, so the test waits for one
		// before searching it.
		waitFor(() -> programs.getExpandableListAdapter() != null);
		assertTrue(contains(programs.getExpandableListAdapter(), "w10"));

		pager.setCurrentItem(1);
		ExpandableListView channels = (ExpandableListView) pager.getChildAt(1).findViewById(R.id.expandablelist);
		waitFor(() -> channels.getExpandableListAdapter() != null);
		assertTrue(contains(channels.getExpandableListAdapter(), "zhejiang"));

		pager.setCurrentItem(2);
		// Once the pager has moved, its child order need not follow page order, so every child is
		// checked and the one whose list has a RemindGroupAdapter is kept. If none has one,
		// reminds stays null and the next assertion fails with a NullPointerException.
		ExpandableListView reminds = null;
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).findViewById(R.id.expandablelist) instanceof ExpandableListView
					&& ((ExpandableListView) pager.getChildAt(i).findViewById(R.id.expandablelist)).getExpandableListAdapter() instanceof RemindGroupAdapter)
				reminds = (ExpandableListView) pager.getChildAt(i).findViewById(R.id.expandablelist);
		assertEquals(remind, reminds.getExpandableListAdapter().getChild(0, 0));

		pager.setCurrentItem(3);
		// ExpandableListView extends ListView, so the comments page is picked as the child whose
		// expandablelist view is not expandable. A child without that view also passes the test
		// and assigns null, and the last matching child wins.
		ListView list = null;
		for (int i = 0; i < pager.getChildCount(); i++)
			if (!(pager.getChildAt(i).findViewById(R.id.expandablelist) instanceof ExpandableListView))
				list = (ListView) pager.getChildAt(i).findViewById(R.id.expandablelist);
		// This is a final copy, because list is assigned in the loop and the lambda below can
		// capture only an effectively final local.
		ListView comments = list;
		waitFor(() -> comments.getAdapter() != null);
		// The comment just sent is expected at position 0 of an adapter that holds DetailComment
		// items.
		assertEquals(text, ((DetailComment) comments.getAdapter().getItem(0)).comment);
	}

	@Test
	public void channelAndTrackRowsKeepTheirOwnState() {
		homeWithChannels();
		ActivityController<MainUser> controller = Robolectric.buildActivity(MainUser.class).create();
		MainUser activity = controller.get();
		login(activity);
		// The scan below reads the first child of groups 0 and 1, so the channel page needs rows
		// in at least two groups.
		assertEquals("true", CollectChannelBusiness.addChannel(activity, "u1", "cctv14"));
		assertEquals("true", CollectChannelBusiness.addChannel(activity, "u1", "dongfang"));
		controller.start().resume().visible();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		TitleExpandableList channels = (TitleExpandableList) pager.getChildAt(1).findViewById(R.id.expandablelist);
		// The wait goes past the adapter being set until more than three row views exist, so that
		// the rows scanned below are on screen.
		waitFor(() -> channels.getExpandableListAdapter() != null && channels.getChildCount() > 3);
		MyChannelAdapter adapter = (MyChannelAdapter) channels.getExpandableListAdapter();

		// the last channel of a group pushes the pinned header up; the header shows the group's title
		assertEquals(2, adapter.getQQHeaderState(0, adapter.getChildrenCount(0) - 1));
		View header = channels.getHeaderView();
		// The negative value is applied first, so the visibility check sees the header as the 255
		// call left it.
		adapter.configureQQHeader(header, 0, 0, -100);
		adapter.configureQQHeader(header, 0, 0, 255);
		assertEquals(View.VISIBLE, header.findViewById(R.id.myChannelTitle).getVisibility());

		// the first channel of group 1 is the current one; choosing the first of group 0 unchecks it
		AppConstants.currentChannelCode = ((Channel) adapter.getChild(1, 0)).code;
		adapter.notifyDataSetChanged();
		// This runs the pending layout pass, so the rows scanned next are bound with the new
		// current channel.
		shadowOf(Looper.getMainLooper()).idle();
		RadioButton chosen = null, current = null;
		// Rows are matched by identity (==) between the channel_more view's tag and the Channel
		// the adapter returns. Rows without that view give null and are skipped.
		for (int i = 0; i < channels.getChildCount(); i++) {
			View more = channels.getChildAt(i).findViewById(R.id.channel_more);
			if (more != null && more.getTag() == adapter.getChild(0, 0)) {
				more.performClick();
				chosen = (RadioButton) ((RelativeLayout) more).getChildAt(2);
			} else if (more != null && more.getTag() == adapter.getChild(1, 0))
				current = (RadioButton) ((RelativeLayout) more).getChildAt(2);
		}
		// If either row was not on screen, its variable stays null and this fails with a
		// NullPointerException.
		assertTrue(chosen.isChecked());
		assertFalse(current.isChecked());

		// a tracked program's row reused for other states shows what that state shows
		ArrayList<ProgramTrack> tracks = new ArrayList<ProgramTrack>();
		long now = ShadowSystem.currentTimeMillis();
		// There are three one-hour tracks around now. Played runs from 2 h ago to 1 h ago, playing
		// from 30 min ago to 30 min ahead, and unplay from 1 h to 2 h ahead.
		tracks.add(track("played", now - 7200000, now - 3600000));
		tracks.add(track("playing", now - 1800000, now + 1800000));
		tracks.add(track("unplay", now + 3600000, now + 7200000));
		HashMap<Integer, ArrayList<ProgramTrack>> groups = new HashMap<Integer, ArrayList<ProgramTrack>>();
		groups.put(0, tracks);
		TitleExpandableList programs = (TitleExpandableList) pager.getChildAt(0).findViewById(R.id.expandablelist);
		// A separate adapter over one group 0 holding the three tracks, built only to produce
		// rows. It is never set on the programs list it is given.
		MyProjectAdapter projects = new MyProjectAdapter(groups, activity, programs, Arrays.asList(0),
				activity.getApp().getImageLoader(1), activity.getApp().getImageLoader(0));
		// Only this call passes null as convertView. The later calls hand back the same row, as a
		// recycling list would, so binding each status must undo what the previous status changed;
		// this is checked on the playing and then the played status.
		View row = projects.getChildView(0, 0, false, null, programs);
		projects.getChildView(0, 1, false, row, programs);
		assertEquals(View.VISIBLE, row.findViewById(R.id.sk_live).getVisibility());
		projects.getChildView(0, 2, false, row, programs);
		projects.getChildView(0, 0, false, row, programs);
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_nick).getVisibility());
	}

	/**
	 * Name and play_status both take the given status, the channel is always cctv1, and the times
	 * are formatted by RemindTest.TIME to the second.
	 */
	private static ProgramTrack track(String status, long start, long end) {
		ProgramTrack track = new ProgramTrack();
		track.name = status;
		track.channel_code = "cctv1";
		track.play_status = status;
		track.start_time = RemindTest.TIME.format(new Date(start));
		track.end_time = RemindTest.TIME.format(new Date(end));
		return track;
	}

	/**
	 * The scan covers every child of every group: ProgramTrack children match on wiki_id, Channel
	 * children match on code, and other types never match. && binds tighter than ||, so each cast
	 * is guarded by its own instanceof. An adapter with no groups gives false.
	 */
	static boolean contains(ExpandableListAdapter adapter, String key) {
		for (int g = 0; g < adapter.getGroupCount(); g++)
			for (int c = 0; c < adapter.getChildrenCount(g); c++) {
				Object child = adapter.getChild(g, c);
				if (child instanceof ProgramTrack && key.equals(((ProgramTrack) child).wiki_id)
						|| child instanceof Channel && key.equals(((Channel) child).code))
					return true;
			}
		return false;
	}
}
