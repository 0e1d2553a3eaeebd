/*
 * Closes DatePickerActivity when cancel is clicked and sets no result of its own.
 */
package com.soldania.epg.android.activity;

import android.view.View;

class DatePickerCancelListener implements View.OnClickListener
{
	final DatePickerActivity activity;
	DatePickerCancelListener(DatePickerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
