/*
 * GridActivity, built with a "tag" extra, shows that tag's programs as ListView rows whose items
 * are List<Program>, the left cell first. open builds the activity and waits for the list's
 * adapter; openATagWithPrograms tries tags in order until one has rows. Clicking the left cell
 * starts BroadcastActivity with the same tag and sets the static BroadcastActivity.program to that
 * cell's program.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.BroadcastActivity;
import com.soldania.epg.android.activity.main.GridActivity;
import com.soldania.epg.android.entity.Program;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tag's grid: two programs a row; a cell opens the broadcast pager with the tag. */
@RunWith(RobolectricTestRunner.class)
public class GridActivityTest extends TestSupport {

	private static GridActivity open(String tag) {
		Intent intent = new Intent().putExtra("tag", tag);
		GridActivity activity = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// The adapter is set after setup, so it is polled for before any count or row is read.
		waitFor(() -> list.getAdapter() != null);
		return activity;
	}

	/**
	 * The grid of a tile's tag that has programs now. The stand-in's tag lists follow the clock
	 * (on air or starting within 6 h): 电视剧 has none from midnight to 3 am, when 电影 has some.
	 */
	private static GridActivity openATagWithPrograms() {
		// "电视剧" is tried first and "电影" only when the first list is empty; if both are empty the
		// test fails.
		for (String tag : new String[] { "电视剧", "电影" }) {
			GridActivity activity = open(tag);
			if (((ListView) activity.findViewById(R.id.listView)).getCount() > 0) {
				return activity;
			}
		}
		throw new AssertionError("no tag has programs now");
	}

	@SuppressWarnings("unchecked")
	@Test
	public void tagCellsOpenTheBroadcastPager() {
		GridActivity activity = openATagWithPrograms();
		String tag = activity.getIntent().getStringExtra("tag");
		// The header shows the tag itself, whichever tag was picked.
		assertEquals(tag, ((TextView) activity.findViewById(R.id.header_title_text)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.listView);
		View row = list.getAdapter().getView(0, null, list);
		// Index 0 of a row's list is the program bound to R.id.leftItem.
		Program left = ((List<Program>) list.getItemAtPosition(0)).get(0);
		assertEquals(left.name, ((TextView) row.findViewById(R.id.leftItem).findViewById(R.id.program_name)).getText().toString());

		row.findViewById(R.id.leftItem).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BroadcastActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(tag, next.getStringExtra("tag"));
		// The static program field holds the clicked cell's program once the click has run.
		assertEquals(left, BroadcastActivity.program);
	}

	@Test
	public void onAirShowsThePlayingPrograms() {
		GridActivity activity = open("正在播出");
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// Only a first row is required, so the "正在播出" list must never be empty at any hour.
		assertNotNull(list.getItemAtPosition(0));
	}
}
