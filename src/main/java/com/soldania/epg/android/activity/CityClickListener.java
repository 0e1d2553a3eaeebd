/*
 * On a city tap, the city's name and id are written into the cached RemoteHome for the activity's
 * edit mode, unless the "isNotSetValue" preference is true, and the home is stored back. The city
 * name is then returned to the caller with RESULT_OK and the screen closes.
 */
package com.soldania.epg.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.City;
import com.soldania.epg.android.entity.RemoteHome;

class CityClickListener implements AdapterView.OnItemClickListener
{
	final CityChooseActivity activity;
	CityClickListener(CityChooseActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		City city = (City) parent.getItemAtPosition(position);
		// The preference defaults to false, so the home is updated unless the flag has been stored
		// as true.
		if(!activity.getDefaultPreferences().getBoolean("isNotSetValue",false))
		{

			RemoteHome home = activity.getApp().getCachedRemoteHome(activity.editMode);
			home.city_name = city.name;
			home.city_id = city.id;
			activity.getApp().setRemoteHome(home, activity.editMode);
		}


		Intent intent = new Intent();
		intent.putExtra("city", city.name);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();

	}
}
