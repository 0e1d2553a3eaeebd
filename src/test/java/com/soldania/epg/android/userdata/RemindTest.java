/*
 * Robolectric tests of program reminders. The first test tracks a program, clicks the remind icon
 * on its row in MainUser and checks two things: the alarm is set one minute before the start, and
 * a notice appears only once the looper clock passes that time. The second test sets two reminders
 * on the cctv1 schedule out of order and checks that RemindActivity lists them by start time. The
 * third test sets a reminder, deletes it through the list's confirm dialog and checks that its
 * row, its remindList entry, its alarm and its reminded state are all gone.
 */
package com.soldania.epg.android.userdata;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.activity.main.MainUser;
import com.soldania.epg.android.activity.main.RemindActivity;
import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.ProgramTrack;
import com.soldania.epg.android.entity.Wiki;
import com.soldania.epg.android.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystem;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindTest extends TestSupport {

	/**
	 * The format has second precision and is shared with the other tests in this package.
	 * SimpleDateFormat is not thread-safe.
	 */
	static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Test
	public void reminderSetOnATrackedProgramFiresItsNoticeAtTheStart() throws Exception {
		ActivityController<MainUser> controller = Robolectric.buildActivity(MainUser.class).create();
		MainUser activity = controller.get();
		login(activity);
		// The time is rounded down to a whole minute and 10 minutes are added. For example,
		// 12:03:27.450 becomes 12:03:00 and then 12:13:00. A whole-minute start survives
		// formatting to seconds unchanged, so the alarm time can be compared exactly.
		long start = (ShadowSystem.currentTimeMillis() / 60000 + 10) * 60000;
		assertEquals("true", LoveBusiness.addTrack("w4", "u1", "cctv5", TIME.format(new Date(start)),
				TIME.format(new Date(start + 3600000)), "足球之夜"));
		// With auto-schedule on, advancing the main looper below delivers alarms that have come
		// due.
		ShadowAlarmManager.setAutoSchedule(true);
		controller.start().resume().visible();

		// This is the first view with that id in the hierarchy, taken here as the tracked-programs
		// list.
		ExpandableListView programs = (ExpandableListView) activity.findViewById(R.id.expandablelist);
		waitFor(() -> programs.getExpandableListAdapter() != null);
		ExpandableListAdapter adapter = programs.getExpandableListAdapter();
		for (int g = 0; g < adapter.getGroupCount(); g++)
			for (int c = 0; c < adapter.getChildrenCount(g); c++)
				if ("w4".equals(((ProgramTrack) adapter.getChild(g, c)).wiki_id))
					adapter.getChildView(g, c, false, null, programs).findViewById(R.id.my_project_iv_remind).performClick();

		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// The alarm comes one minute before the start: a 12:13:00 start gives 12:12:00.
		assertEquals(start - 60000, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
		NotificationManager notices = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The looper runs up to two minutes before the start: from 12:03:27 that is 7 min 33 s,
		// ending at 12:11:00, a minute short of the alarm.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start - 120000 - ShadowSystem.currentTimeMillis()));
		assertTrue(shadowOf(notices).getAllNotifications().isEmpty());

		// Two more minutes reach 12:13:00, past the 12:12:00 alarm, so exactly one notice must
		// exist, titled with the program name.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		List<Notification> shown = shadowOf(notices).getAllNotifications();
		assertEquals(1, shown.size());
		assertEquals("足球之夜", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
	}

	@Test
	public void remindersAreListedByStartTime() {
		RemindActivity activity = Robolectric.buildActivity(RemindActivity.class).create().get();
		List<Program> day = NetworkDataBusiness.parsePrograms(ApiClient.get("channel/show", new Object[] { "code" }, new Object[] { "cctv1" }));
		// The later program is set first, so the order checked below can only come from start
		// times and not from the order the reminders were added in.
		RemindBusiness.clickRemind(activity, day.get(2), null, R.drawable.remind_on, R.drawable.remind_off);
		RemindBusiness.clickRemind(activity, day.get(1), null, R.drawable.remind_on, R.drawable.remind_off);

		// A second RemindActivity, taken fully through setup(), lists the reminders set through
		// the first one.
		activity = Robolectric.buildActivity(RemindActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.remind_list);
		assertEquals(day.get(1), list.getAdapter().getItem(0));
		assertEquals(day.get(2), list.getAdapter().getItem(1));
	}

	@Test
	public void reminderDeletedInTheListLosesItsAlarm() {
		Program program = new Program();
		program.name = "探索发现";
		// The program starts one day (86,400,000 ms) ahead, so its alarm lies in the future. Its
		// id joins the channel code with that start time.
		program.start_time = TIME.format(new Date(ShadowSystem.currentTimeMillis() + 86400000));
		program.startDate = program.start_time;
		program.id = "cctv1" + program.start_time;
		program.wiki = new Wiki();
		program.wiki.id = "w7";
		program.channel = new Channel();
		program.channel.code = "cctv1";
		program.channel.name = "CCTV-1 综合";
		RemindActivity activity = Robolectric.buildActivity(RemindActivity.class).create().get();
		RemindBusiness.clickRemind(activity, program, null, R.drawable.remind_on, R.drawable.remind_off);
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

		activity = Robolectric.buildActivity(RemindActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.remind_list);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// Clicking the icon opens a confirm dialog, and the deletion happens only on its positive
		// button. The looper is then idled so that work posted by the click runs.
		row.findViewById(R.id.icon_schedule_remind).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The same list object is read again, so its adapter must have been emptied in place.
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(AppConstants.remindList.isEmpty());
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		assertFalse(RemindBusiness.isSetRemindOrNot(program));
	}
}
