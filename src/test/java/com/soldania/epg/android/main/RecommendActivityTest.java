/*
 * RecommendActivity lists the server's picks once its adapter is set. The first test checks a
 * row's name binding, that a row reused for a pick without wiki data leaves advert_image empty,
 * and that clicking a pick starts BroadcastActivity with the tag "今日看点" while the static program
 * and channelList fields receive the clicked pick and the whole list. The second test checks that
 * the header's back area finishes the activity.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.BroadcastActivity;
import com.soldania.epg.android.activity.main.RecommendActivity;
import com.soldania.epg.android.entity.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's picks: the list from the server; a pick opens the broadcast pager on it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest extends TestSupport {

	@Test
	public void picksOpenTheBroadcastPager() throws Exception {
		final RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null);
		assertTrue(list.getCount() > 0);
		Program first = (Program) list.getItemAtPosition(0);
		View row = list.getAdapter().getView(0, null, list);
		TextView name = (TextView) row.findViewById(R.id.tv_program);
		assertEquals(first.name, name.getText().toString());
		// the row reused for a pick without wiki data keeps no cover of the first pick
		((Program) list.getItemAtPosition(1)).wiki = null;
		// Passing row as convertView rebinds the view that showed pick 0; a cover left from that
		// bind would fail the null check below.
		list.getAdapter().getView(1, row, list);
		assertNull(((ImageView) row.findViewById(R.id.advert_image)).getDrawable());

		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BroadcastActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("今日看点", next.getStringExtra("tag"));
		// assertSame requires the very object taken from the list.
		assertSame(first, BroadcastActivity.program);
		// channelList is expected to hold every pick, so its size equals the list's count.
		assertEquals(list.getCount(), BroadcastActivity.channelList.size());
	}

	@Test
	public void backClosesTheScreen() {
		// the title bar's default: RecommendActivity sets no listener of its own
		RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		activity.findViewById(R.id.header_back_layout).performClick();
		assertTrue(activity.isFinishing());
	}
}
