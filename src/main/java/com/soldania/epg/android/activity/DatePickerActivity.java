/*
 * Shows a DatePicker with OK and cancel buttons in a window with no title. selectedDate starts as
 * the picker's initial date in year-month-day form, and a DatePickerChangeListener is registered
 * through init.
 */
package com.soldania.epg.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import com.soldania.epg.android.R;

/**
 *	日程时间选择
 * 	{@link #selectedDate } 选定的日程
 */
public class DatePickerActivity extends Activity {
	private Button confirmButton;
	private Button cancelButton;

	DatePicker datePicker = null;
	String selectedDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.widget_date_picker);
		confirmButton = (Button) findViewById(R.id.date_picker_ok);
		cancelButton = (Button) findViewById(R.id.date_picker_cancel);
		datePicker = (DatePicker) findViewById(R.id.date_picker);
		confirmButton.setOnClickListener(new DatePickerOkListener(this));
		cancelButton.setOnClickListener(new DatePickerCancelListener(this));
		// getMonth is zero-based, so one is added; values are not padded, so the first month of a
		// year gives year-1-day.
		selectedDate = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
		datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
				new DatePickerChangeListener(this));
	}
}
