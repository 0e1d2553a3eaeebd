/*
 * Turns program start and end strings into epoch milliseconds, percentages, display text and
 * SeekBar positions. Parsing goes through TimeUtil, and several methods are aliases that forward
 * to the same call.
 */
package com.soldania.epg.android.common;

import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Program time helpers for list rows; times as TimeUtil.PATTERN.
 */
public class DateUtil {

	public static long parseToMillis(String time) throws ParseException {
		if (time == null) {
			throw new ParseException("no time", 0);
		}
		// Unparsable text throws with offset 0, just as null does.
		if (TimeUtil.parseDate(time) == null) {
			throw new ParseException(time, 0);
		}
		return TimeUtil.parseDate(time).getTime();
	}

	/**
	 * Elapsed share of the program in percent; 100 or more once it has ended.
	 */
	public static int getProgressPercent(Program program) throws ParseException {
		long start = parseToMillis(program.start_time);
		long end = parseToMillis(program.end_time);
		// A zero or negative span counts as finished, which also avoids dividing by zero.
		if (end <= start) {
			return 100;
		}
		// Example: from 20:00 to 21:00, at 20:15 this gives 15 * 100 / 60 = 25; before the start
		// it is negative and clamped to 0.
		long p = (System.currentTimeMillis() - start) * 100 / (end - start);
		return (int) Math.max(0, p);
	}

	/** "05-12 20:05" */
	public static String formatAirTime(String time) {
		if (TimeUtil.parseDate(time) == null) {
			// Unparsable time gives an empty string rather than an exception.
			return "";
		}
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(TimeUtil.parseDate(time));
	}

	/** "20:05" */
	public static String formatTime(String time) {
		return TimeUtil.formatTime(time);
	}

	/** "20:05" */
	public static String formatClock(String time) {
		return TimeUtil.formatTime(time);
	}

	public static void showTime(TextView view, String time) {
		view.setText(formatClock(time));
	}

	/** "20:05-21:00" */
	public static void bindTime(TextView view, Program program) {
		view.setText(formatClock(program.start_time) + "-" + formatClock(program.end_time));
	}

	public static void updateProgress(Program program, SeekBar bar) {
		// TimeUtil.getProgress computes the position; bindProgress and showProgress only forward
		// here.
		bar.setProgress(TimeUtil.getProgress(program.start_time, program.end_time));
	}

	public static void bindProgress(Program program, SeekBar bar) {
		updateProgress(program, bar);
	}

	public static void showProgress(Program program, SeekBar bar) {
		updateProgress(program, bar);
	}
}
