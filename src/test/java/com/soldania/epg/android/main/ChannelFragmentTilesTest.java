/*
 * Checks that the home screen's program tiles, shown as grids inside a ViewPager, start the right
 * activity with the right "tag" extra. Each test runs homeWithChannels, builds MainActivity, and
 * waits until the pager has an adapter before reading any page. A tile is chosen by its title
 * through tap, which searches the grid's ProgramSubject items. Every tap that starts an activity
 * is followed by one read of the shadow's next started intent, which takes that intent off the
 * queue, so reads must pair one to one with taps.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.BroadcastActivity;
import com.soldania.epg.android.activity.main.GridActivity;
import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.activity.main.RemindActivity;
import com.soldania.epg.android.entity.ProgramSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program tiles: each opens its screen with the extras the app gives. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTilesTest extends TestSupport {

	@Test
	public void tilesOpenTheirScreens() throws Exception {
		homeWithChannels();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The pager is filled after setup returns, so its adapter is polled for first; reading
		// child 0 any earlier would find no page.
		waitFor(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter() != null);
		ViewPager tiles = (ViewPager) main.findViewById(R.id.viewPager);
		GridView grid = (GridView) tiles.getChildAt(0).findViewById(R.id.gridView1);

		// Each open call taps once and takes one intent, so the second call reads the intent of
		// its own tap, not the one already checked here.
		assertEquals(GridActivity.class.getName(), open(main, grid, "正在播出").getComponent().getClassName());
		assertEquals("正在播出", open(main, grid, "正在播出").getStringExtra("tag"));

		// a random program of the stored channels
		tap(grid, "随便看看");
		// The random tile's intent is not queued right after the tap, so peek, which leaves it in
		// the queue, is polled before get takes it.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent random = shadowOf(main).getNextStartedActivity();
		assertEquals(BroadcastActivity.class.getName(), random.getComponent().getClassName());
		assertEquals("随便看看", random.getStringExtra("tag"));
		// BroadcastActivity holds program and channelList as static fields; the picked program
		// must be one of the listed channels' programs.
		assertTrue(BroadcastActivity.channelList.contains(BroadcastActivity.program));

		// "预约" is added after the server's tiles
		ViewPager pager = tiles;
		// The last built child is expected to be the final page, and its last grid item the
		// appended "预约" tile.
		GridView last = (GridView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.gridView1);
		ProgramSubject tail = (ProgramSubject) last.getItemAtPosition(last.getCount() - 1);
		assertEquals("预约", tail.title);
	}

	@Test
	public void theRemindTileOpensTheReminders() throws Exception {
		homeWithChannels();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter() != null);
		ViewPager tiles = (ViewPager) main.findViewById(R.id.viewPager);
		// Moving to the last page makes the pager build it, since "预约" sits at the very end.
		tiles.setCurrentItem(tiles.getAdapter().getCount() - 1);
		waitFor(() -> true);
		// Every built page is searched, not just the last child, because the order of the pager's
		// children need not follow page order.
		for (int i = 0; i < tiles.getChildCount(); i++) {
			GridView grid = (GridView) tiles.getChildAt(i).findViewById(R.id.gridView1);
			for (int p = 0; p < grid.getCount(); p++) {
				if ("预约".equals(((ProgramSubject) grid.getItemAtPosition(p)).title)) {
					grid.performItemClick(null, p, p);
					Intent next = shadowOf(main).getNextStartedActivity();
					assertNotNull(next);
					assertEquals(RemindActivity.class.getName(), next.getComponent().getClassName());
					return;
				}
			}
		}
		// Reached only when no built page holds a "预约" tile.
		throw new AssertionError("no 预约 tile");
	}

	/**
	 * Linear search by title that clicks the first match, so with duplicate titles only the first
	 * is ever tapped; with no match it fails the test.
	 */
	private static void tap(GridView grid, String title) {
		for (int p = 0; p < grid.getCount(); p++) {
			if (title.equals(((ProgramSubject) grid.getItemAtPosition(p)).title)) {
				grid.performItemClick(null, p, p);
				return;
			}
		}
		throw new AssertionError("no tile " + title);
	}

	/**
	 * Returns the intent queued by the tap, or null if the tap started nothing.
	 */
	private static Intent open(MainActivity main, GridView grid, String title) {
		tap(grid, title);
		return shadowOf(main).getNextStartedActivity();
	}
}
