/*
 * Keeps DatePickerActivity.selectedDate in step with the picker, as a "year-month-day" string.
 */
package com.soldania.epg.android.activity;

import android.widget.DatePicker;

class DatePickerChangeListener implements DatePicker.OnDateChangedListener
{
	final DatePickerActivity activity;
	DatePickerChangeListener(DatePickerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth)
	{
		// The picker itself is read instead of the callback arguments. Its month is zero-based, so
		// 1 is added, and nothing is zero-padded: month index 2 and day 5 give "…-3-5".
		activity.selectedDate = "" + activity.datePicker.getYear() + "-" + (activity.datePicker.getMonth() + 1) + "-" + activity.datePicker.getDayOfMonth();
	}
}
