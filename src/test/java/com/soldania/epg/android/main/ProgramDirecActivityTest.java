/*
 * Fires the wiki click listener that ListenerFactory builds for id "w1" and title "山海情缘" on a
 * plain View inside RecommendActivity, then builds ProgramDirecActivity from the very intent that
 * listener started. That screen must show the title in its header and, once its adapter is set, at
 * least one day group.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.ProgramDirecActivity;
import com.soldania.epg.android.activity.main.RecommendActivity;
import com.soldania.epg.android.listener.ListenerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A wiki's week: the wiki link opens it; days with programs become groups. */
@RunWith(RobolectricTestRunner.class)
public class ProgramDirecActivityTest extends TestSupport {

	@Test
	public void wikiLinkOpensTheWikisWeek() throws Exception {
		RecommendActivity host = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		// The listener is called directly, so no list row or layout is needed; the new View only
		// serves as the click source.
		ListenerFactory.createWikiClickListener(host, "w1", "山海情缘").onClick(new View(host));
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(ProgramDirecActivity.class.getName(), next.getComponent().getClassName());

		// Reusing the captured intent passes on whatever extras the listener set, so the test
		// never names their keys.
		final ProgramDirecActivity activity = Robolectric.buildActivity(ProgramDirecActivity.class, next).setup().get();
		assertEquals("山海情缘", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
		final ExpandableListView week = (ExpandableListView) activity.findViewById(R.id.expandablelist);
		// The adapter is set after setup, so it is polled for before the groups are counted.
		waitFor(() -> week.getExpandableListAdapter() != null);
		assertTrue(week.getExpandableListAdapter().getGroupCount() > 0);
	}
}
