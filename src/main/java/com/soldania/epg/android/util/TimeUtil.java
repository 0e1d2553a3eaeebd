/*
 * Each call makes a new SimpleDateFormat with Locale.CHINA, so no formatter is shared between
 * threads, and times use the device's default time zone. Every helper goes through parseDate, so
 * text that does not parse gives "" from the formatters, false from isFuture and 0 from
 * getProgress.
 */
package com.soldania.epg.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Program times come as "yyyy-MM-dd HH:mm:ss" (seconds may be left out).
 */
public class TimeUtil {
	public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static long now() {
		return System.currentTimeMillis();
	}

	public static String getCurrentTime() {
		return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
	}

	/**
	 * Null when the text is empty or not a program time.
	 */
	public static Date parseDate(String time) {
		if (StringUtil.isEmpty(time)) {
			return null;
		}
		try {
			// The full pattern is tried first and the one without seconds second, so "2013-05-12
			// 20:05" still parses; parsing is lenient, so month 13 rolls into the next year rather
			// than failing.
			return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
		} catch (ParseException e) {
			try {
				return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
			} catch (ParseException e1) {
				return null;
			}
		}
	}

	/** True when the time is later than now. */
	public static boolean isFuture(String time) {
		Date date = parseDate(time);
		return date != null && date.getTime() > now();
	}

	/** True when a program starting at this time has not started yet. */
	public static boolean isNotStarted(String startTime) {
		return isFuture(startTime);
	}

	private static String format(String time, String pattern) {
		Date date = parseDate(time);
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** "20:05" */
	public static String formatTime(String time) {
		return format(time, "HH:mm");
	}

	/** "20:05" */
	public static String formatHourMinute(String time) {
		return format(time, "HH:mm");
	}

	/** "05月12日", a group title. */
	public static String formatDate(String time) {
		return format(time, "MM月dd日");
	}

	/** "2013-05-12", to tell days apart. */
	public static String formatDay(String time) {
		return format(time, "yyyy-MM-dd");
	}

	/** "05月12日 星期日" */
	public static String formatDayTitle(String time) {
		// EEEE with Locale.CHINA gives the Chinese weekday name.
		return format(time, "MM月dd日 EEEE");
	}

	/**
	 * The share of the program already shown, 0 to 100.
	 */
	public static int getProgress(String start, String end) {
		Date s = parseDate(start);
		Date e = parseDate(end);
		// A missing time, or an end not after the start, gives 0.
		if (s == null || e == null || e.getTime() <= s.getTime()) {
			return 0;
		}
		// Elapsed time times 100 over the length, in long arithmetic: from 20:00 to 21:00, at
		// 20:15 this is 900000 * 100 / 3600000 = 25; before the start it is negative and clamps to
		// 0, past the end it clamps to 100.
		long p = (now() - s.getTime()) * 100 / (e.getTime() - s.getTime());
		return (int) Math.max(0, Math.min(100, p));
	}
}
