/*
 * Drives the recommend list into BroadcastActivity and checks its pager of program cards. The tap
 * on RecommendActivity's list sets the static BroadcastActivity.program and yields the intent that
 * builds the broadcast screen. The cards must therefore show the same programs and open on the
 * tapped index. A card's start view opens ProgramIntroActivity, and after a recreate the restored
 * card fragments still show their program names.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.BroadcastActivity;
import com.soldania.epg.android.activity.main.ProgramIntroActivity;
import com.soldania.epg.android.activity.main.RecommendActivity;
import com.soldania.epg.android.entity.Program;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The broadcast pager: one card a program, opened on the tapped one; the card opens the intro. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastActivityTest extends TestSupport {

	@Test
	public void cardsShowTheProgramsAndOpenTheIntro() throws Exception {
		RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		final ListView list = (ListView) recommend.findViewById(R.id.list);
		// The list adapter is set only once the background load from StandInServer comes back.
		waitFor(() -> list.getAdapter() != null);
		// Uses index 1 when there are two or more rows, so the pager must open on a card other
		// than its first; otherwise 0.
		int index = list.getCount() > 1 ? 1 : 0;
		// Clicks by position, with no row view.
		list.performItemClick(null, index, index);
		Intent intent = shadowOf(recommend).getNextStartedActivity();
		// Read right after the tap, from the static field.
		Program program = BroadcastActivity.program;

		ActivityController<BroadcastActivity> controller = Robolectric.buildActivity(BroadcastActivity.class, intent).setup();
		final BroadcastActivity activity = controller.get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		// Waits until cards are laid out as children of the pager.
		waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
		assertEquals(list.getCount(), pager.getAdapter().getCount());
		assertEquals(index, pager.getCurrentItem());
		assertEquals("今日看点", ((TextView) activity.findViewById(R.id.header_title_text)).getText().toString());
		TextView title = null;
		// The pager holds only the cards near the current one, so the tapped program's card is
		// looked for among them.
		for (int i = 0; i < pager.getChildCount(); i++) {
			TextView t = (TextView) pager.getChildAt(i).findViewById(R.id.channelname_show);
			if (program.name.equals(t.getText().toString())) {
				title = t;
			}
		}
		assertTrue(title != null);

		((android.view.View) title.getParent()).findViewById(R.id.linearlayout_start5).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProgramIntroActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(program.name, ((Program) next.getSerializableExtra("program")).name);

		// recreated by the system (a rotation), each card binds its program again
		controller.recreate();
		List<String> titles = new ArrayList<String>();
		// Every fragment in the manager is treated as a card with a channelname_show view.
		for (Fragment card : controller.get().getSupportFragmentManager().getFragments()) {
			titles.add(((TextView) card.getView().findViewById(R.id.channelname_show)).getText().toString());
		}
		assertTrue(titles.contains(program.name));
	}
}
