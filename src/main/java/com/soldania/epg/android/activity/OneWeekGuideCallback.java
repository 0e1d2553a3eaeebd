/*
 * Fills one day's list in the one-week guide from a result map that holds a page number under
 * "page" and an ArrayList under "date". The page number picks which of seven day layouts is hidden
 * and which list gets a new ListView_OneWeek_Adapter, and then the activity scrolls that list.
 * Missing, empty or mistyped data shows a no-data toast and leaves the lists as they were.
 */
package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.adapter.ListView_OneWeek_Adapter;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

class OneWeekGuideCallback  implements ResultCallback<HashMap<String, Object>>{

	final OneWeekGuideNewActivity activity;

	OneWeekGuideCallback(OneWeekGuideNewActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onResult(final HashMap<String, Object> value) {
		// A null or empty map means the request returned nothing, so only the toast is shown.
		if (value == null || value.size() == 0) {
			ToastUtil.show("没有获得数据", activity);
			return;
		}
		int page;
		ArrayList tvDays;
		// Both casts can throw: a String under "page" gives a ClassCastException, and a missing
		// page gives a NullPointerException on unboxing. Any such failure ends in the same toast.
		try {
			page = (Integer) value.get("page");
			// setDayVisibility runs as soon as the page is known, before the date list is checked,
			// so it still applies when an empty list leads to the toast below.
			activity.setDayVisibility(page, View.GONE);
			tvDays = (ArrayList) value
					.get("date");
			if (tvDays == null || tvDays.size() == 0) {
				ToastUtil.show("没有获得数据", activity);
				return;
			}
		} catch (Exception e) {
			ToastUtil.show("没有获得数据", activity);
			return;
		}
		// Pages 1 to 7 pick dayLayout and dayList 1 to 7. Any other page, such as 0 or 8, matches
		// no case and no list is updated.
		switch (page) {
		case 1:
			activity.day1Layout.setVisibility(View.GONE);
			activity.dayList1
					.setAdapter(new ListView_OneWeek_Adapter(
							tvDays, activity));
			activity.scrollToCurrent(page, activity.dayList1);
			break;
		case 2:
			activity.day2Layout.setVisibility(View.GONE);
			activity.dayList2
					.setAdapter(new ListView_OneWeek_Adapter(
							tvDays, activity));
			activity.scrollToCurrent(page, activity.dayList2);
			break;
		case 3:
			activity.day3Layout.setVisibility(View.GONE);
			activity.dayList3
					.setAdapter(new ListView_OneWeek_Adapter(
							tvDays, activity));
			activity.scrollToCurrent(page, activity.dayList3);
			break;
		case 4:
			activity.day4Layout.setVisibility(View.GONE);
			activity.dayList4
					.setAdapter(new ListView_OneWeek_Adapter(
							tvDays, activity));
			activity.scrollToCurrent(page, activity.dayList4);
			break;
		case 5:
			activity.day5Layout.setVisibility(View.GONE);
			activity.dayList5
					.setAdapter(new ListView_OneWeek_Adapter(
							tvDays, activity));
			activity.scrollToCurrent(page, activity.dayList5);
			break;
		case 6:
			activity.day6Layout.setVisibility(View.GONE);
			activity.dayList6
					.setAdapter(new ListView_OneWeek_Adapter(
							tvDays, activity));
			activity.scrollToCurrent(page, activity.dayList6);
			break;
		case 7:
			activity.day7Layout.setVisibility(View.GONE);
			activity.dayList7
					.setAdapter(new ListView_OneWeek_Adapter(
							tvDays, activity));
			activity.scrollToCurrent(page, activity.dayList7);
			break;
		}

	}

}
