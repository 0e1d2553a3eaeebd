/*
 * On confirm, returns selectedDate in the "time" extra with result code 41, then closes
 * DatePickerActivity.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.View;

class DatePickerOkListener implements View.OnClickListener
{
	final DatePickerActivity activity;
	DatePickerOkListener(DatePickerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v)
	{
		// While selectedDate is null, the click does nothing and the screen stays open.
		if (activity.selectedDate != null)
		{
			Intent intent = new Intent();
			intent.putExtra("time",activity.selectedDate);
			activity.setResult(41, intent);
			activity.finish();
		}
	}
}
