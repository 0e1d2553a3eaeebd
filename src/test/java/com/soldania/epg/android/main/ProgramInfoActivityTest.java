/*
 * ProgramInfoActivity and NewProgramDetailActivity both receive a Program as the "program" extra,
 * taken by firstPick from the first item the server returns. The newer screen fills its header
 * status first, then its three-page pager: intro text on page 1 and a week list on page 2, each
 * polled for after paging to it. With no signed-in user, the comment area on the newer screen and
 * the collect image on the older one both start LoginActivity.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.NewProgramDetailActivity;
import com.soldania.epg.android.activity.main.ProgramInfoActivity;
import com.soldania.epg.android.activity.user.LoginActivity;
import com.soldania.epg.android.business.NetWorkBusinesssNew;
import com.soldania.epg.android.entity.Program;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Program info: the detail header, the intro page, the wiki's week; comment needs a login. */
@RunWith(RobolectricTestRunner.class)
public class ProgramInfoActivityTest extends TestSupport {

	@Test
	public void pagesShowTheProgramsDetailIntroAndWeek() throws Exception {
		Program program = firstPick();
		Intent intent = new Intent().putExtra("program", program);
		final ProgramInfoActivity activity = Robolectric.buildActivity(ProgramInfoActivity.class, intent).setup().get();
		final TextView status = (TextView) activity.findViewById(R.id.program_real_status);
		// The status text is filled after setup; waiting for it means the program's data is bound
		// before the name and channel number are read.
		waitFor(() -> status.getText().length() > 0);
		assertEquals(program.name, ((TextView) activity.findViewById(R.id.program_name)).getText().toString());
		// The channel number is shown in square brackets, so "101" is shown as "[101]".
		assertEquals("[" + program.channel.channelNum + "]",
				((TextView) activity.findViewById(R.id.channel_num_tv)).getText().toString());

		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		final TextView content = (TextView) activity.findViewById(R.id.program_intro_content);
		// The intro page loads when it is shown, so its text is polled after the switch.
		waitFor(() -> content.getText().length() > 0);

		pager.setCurrentItem(2);
		final ExpandableListView week = (ExpandableListView) activity.findViewById(R.id.fragment_list);
		waitFor(() -> week.getExpandableListAdapter() != null);
		assertTrue(week.getExpandableListAdapter().getGroupCount() > 0);

		pager.setCurrentItem(0);
		// Paging back and idling lets the posted page-change work finish before the comment area
		// is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		// commenting without a signed-in user opens the login
		activity.findViewById(R.id.comment_parent_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void olderDetailScreenShowsTheContentAndItsLoveAsksForALogin() {
		Intent intent = new Intent().putExtra("program", firstPick());
		NewProgramDetailActivity activity = Robolectric.buildActivity(NewProgramDetailActivity.class, intent).setup().get();
		final TextView content = (TextView) activity.findViewById(R.id.program_content);
		waitFor(() -> content.getText().length() > 0);
		activity.findViewById(R.id.collect_image).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	/** The first of today's picks from the server (a program with channel and wiki). */
	@SuppressWarnings("unchecked")
	private static Program firstPick() {
		final AtomicReference<Object> result = new AtomicReference<Object>();
		// getDataNotDailog is called with 1 and an empty string, and its callback stores the
		// delivered value; the test polls until something arrives, then casts it to List<Program>
		// and takes item 0, so an empty result fails here.
		NetWorkBusinesssNew.getDataNotDailog(EpgApplication.getInstance(), 1, result::set, "");
		waitFor(() -> result.get() != null);
		return ((List<Program>) result.get()).get(0);
	}
}
