/*
 * Robolectric checks of the stored settings, the time helpers and the reminder list. Only a plain
 * Activity is built, to hold the reminder file. Times are built relative to the current clock, so
 * the progress check holds whenever the test runs.
 */
package com.soldania.epg.android.core;

import android.content.Context;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.SharedPrefsModel;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.DateUtil;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Rules the jobs rest on: the settings file, program times, saved reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

	private static String at(long millis) {
		// Formats with TimeUtil's own pattern so the strings parse back with the app's helpers.
		return new SimpleDateFormat(TimeUtil.PATTERN).format(new Date(millis));
	}

	@Test
	public void preferencesShareTheSettingFileWithDirectWriters() {
		Context app = EpgApplication.getAppContext();
		// Writes straight to the setting file; PreferenceUtil must read that same file to see
		// false.
		app.getSharedPreferences("setting", 0).edit().putBoolean("fristStart", false).commit();
		assertFalse(PreferenceUtil.getBoolean("fristStart", true));
		PreferenceUtil.putString("X-Mz-Userid", "u1", app);
		// The reverse direction: a value written through PreferenceUtil must be readable from the
		// raw file.
		assertEquals("u1", app.getSharedPreferences("setting", 0).getString("X-Mz-Userid", ""));
		// a value a setter saved under its snake_case key is there again after a restart
		new SharedPrefsModel().setProvinceName("浙江");
		// A second SharedPrefsModel reads the value back, so it came from storage and not from the
		// first instance.
		assertEquals("浙江", new SharedPrefsModel().getProvinceName());
	}

	@Test
	public void programTimesParseAndShowProgress() throws ParseException {
		long now = System.currentTimeMillis();
		Program p = new Program();
		p.start_time = at(now - 30 * 60000L);
		p.end_time = at(now + 30 * 60000L);
		int progress = TimeUtil.getProgress(p.start_time, p.end_time);
		// Half an hour on each side puts the program at 50 percent; the 48 to 52 range allows for
		// rounding and the clock moving between calls.
		assertTrue(progress >= 48 && progress <= 52);
		assertFalse(TimeUtil.isNotStarted(p.start_time));
		assertTrue(TimeUtil.isFuture(p.end_time));
		assertEquals("20:05", TimeUtil.formatTime("2013-05-12 20:05:00"));
		assertEquals("2013-05-12", TimeUtil.formatDay("2013-05-12 20:05:00"));
		// An unparsable time gives null here, while DateUtil.parseToMillis below throws instead.
		assertNull(TimeUtil.parseDate("tonight"));

		// an ended program reaches 100, which makes the channel list reload
		p.end_time = at(now - 60000L);
		// The program ended a minute ago, so the percentage is at least 100.
		assertTrue(DateUtil.getProgressPercent(p) >= 100);
		try {
			DateUtil.parseToMillis("tonight");
			fail("a bad time must throw ParseException");
		} catch (ParseException expected) {
		}
	}

	@Test
	public void remindersSurviveARestart() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		Program p = new Program();
		// The program id is the channel code followed by the start time, the same form
		// ProgramActionTest uses.
		p.id = "cctv1" + "2013-05-12 20:05:00";
		p.name = "news";
		List<Program> list = new ArrayList<Program>();
		list.add(p);
		AppConstants.saveList(activity, list, "remind");
		// Empties the in-memory list so only the stored copy can refill it.
		AppConstants.remindList = new ArrayList<Program>();
		AppConstants.loadRemindPrograms(activity);
		assertEquals(1, AppConstants.remindList.size());
		assertEquals("news", AppConstants.remindList.get(0).name);
	}
}
