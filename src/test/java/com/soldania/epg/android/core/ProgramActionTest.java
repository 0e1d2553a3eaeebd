/*
 * Opens ProgramActionDialog on a real BeginnerGuideActivity with a program that starts in an hour,
 * and checks two of its items through DialogClickListener. The details item must start
 * ProgramInfoActivity with the program attached. The first item is tapped on two fresh dialogs:
 * the first tap adds the program to AppConstants.remindList and schedules an alarm, the second
 * removes it again.
 */
package com.soldania.epg.android.core;

import android.content.Intent;
import android.os.Looper;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BeginnerGuideActivity;
import com.soldania.epg.android.activity.main.ProgramInfoActivity;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.dialog.ProgramActionDialog;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.Wiki;
import com.soldania.epg.android.listener.DialogClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program menu of the week guide: details open the program page, the first item sets a
 * reminder for a program that has not started.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramActionTest {

	private static Program program(String wikiId) {
		Program p = new Program();
		p.name = "新闻联播";
		// The status unplay and a start an hour ahead make this a program that hasn't started.
		p.play_status = "unplay";
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// 3600000 ms is one hour; the end at 5400000 ms makes it a 30-minute program.
		p.start_time = f.format(new Date(System.currentTimeMillis() + 3600000L));
		p.end_time = f.format(new Date(System.currentTimeMillis() + 5400000L));
		p.channel = new Channel();
		p.channel.code = "cctv1";
		// The id is the channel code followed by the start time.
		p.id = p.channel.code + p.start_time;
		if (wikiId != null) {
			p.wiki = new Wiki();
			p.wiki.id = wikiId;
		}
		return p;
	}

	private ProgramActionDialog open(BeginnerGuideActivity activity, Program p) {
		ProgramActionDialog dialog = new ProgramActionDialog(activity, R.layout.program_action_dialog,
				R.style.dialog, false);
		// Each dialog is shown first, then bound to the program, then given its listener.
		dialog.show();
		dialog.bindProgram(p.name, p);
		dialog.setClickListener(new DialogClickListener(activity, activity.bluetoothHelper, null, dialog));
		return dialog;
	}

	@Test
	public void detailsOpenTheProgramPage() {
		BeginnerGuideActivity activity = Robolectric.buildActivity(BeginnerGuideActivity.class).setup().get();
		open(activity, program("w1")).findViewById(R.id.item2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProgramInfoActivity.class.getName(), next.getComponent().getClassName());
		// The program travels as a Serializable extra under the name program, with its wiki kept.
		assertEquals("w1", ((Program) next.getSerializableExtra("program")).wiki.id);
	}

	@Test
	public void firstItemTogglesTheReminderOfAComingProgram() {
		BeginnerGuideActivity activity = Robolectric.buildActivity(BeginnerGuideActivity.class).setup().get();
		Program p = program(null);
		// remindList is static and outlives other tests, so it is cleared before counting.
		AppConstants.remindList.clear();
		open(activity, p).findViewById(R.id.item1).performClick();
		assertEquals(1, AppConstants.remindList.size());
		// Setting the reminder also schedules an alarm with AlarmManager.
		assertTrue(shadowOf(activity.getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm() != null);

		// A second dialog on the same program removes the reminder again.
		open(activity, p).findViewById(R.id.item1).performClick();
		assertEquals(0, AppConstants.remindList.size());
		// Neither tap opens a screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
