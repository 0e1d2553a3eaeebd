/*
 * Starts OneWeekGuideNewActivity for the stored channel cctv1, passed as the "program" extra, and
 * checks that the header shows its name and the pager has seven day pages. The day lists are read
 * by reflection from private fields dayList1 to dayList7 and polled until they hold programs.
 * Tapping the first program of today's list shows a dialog; switching to a neighbouring page must
 * then load that day's list as well.
 */
package com.soldania.epg.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.OneWeekGuideNewActivity;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A channel's week: today's page first, another day loads when shown; a program opens its actions. */
@RunWith(RobolectricTestRunner.class)
public class OneWeekGuideNewActivityTest extends TestSupport {

	@Test
	public void daysLoadAndAProgramOpensItsActions() throws Exception {
		homeWithChannels();
		Channel channel = ChannelBusiness.getChannelByCode("cctv1");
		Intent intent = new Intent().putExtra("program", channel);
		final OneWeekGuideNewActivity activity = Robolectric.buildActivity(OneWeekGuideNewActivity.class, intent).setup().get();
		assertEquals(channel.name, ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(7, pager.getAdapter().getCount());
		// Today's page is whatever the pager starts on, not assumed to be page 0.
		final int today = pager.getCurrentItem();
		final ListView todayList = listOf(activity, today);
		waitFor(() -> todayList.getAdapter() != null && todayList.getCount() > 0);
		Program first = (Program) todayList.getItemAtPosition(0);

		todayList.performItemClick(todayList.getAdapter().getView(0, null, todayList), 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		dialog.dismiss();
		assertNotNull(first.name);

		// Picks a page next to today that stays within 0..6: today 0 gives 1, today 3 gives 2,
		// today 6 gives 5.
		final int other = today == 0 ? 1 : today - 1;
		pager.setCurrentItem(other);
		final ListView otherList = listOf(activity, other);
		// The other day loads only when shown, so its list is polled after the page switch.
		waitFor(() -> otherList.getAdapter() != null && otherList.getCount() > 0);
	}

	/** The day's list (the activity keeps them as dayList1..dayList7). */
	private static ListView listOf(OneWeekGuideNewActivity activity, int page) throws Exception {
		// Pages count from 0 and the field names from 1: page 0 reads dayList1, page 6 reads
		// dayList7; any other page throws NoSuchFieldException.
		Field field = OneWeekGuideNewActivity.class.getDeclaredField("dayList" + (page + 1));
		field.setAccessible(true);
		return (ListView) field.get(activity);
	}
}
