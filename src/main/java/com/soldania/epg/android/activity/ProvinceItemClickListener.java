/*
 * Handles a tap on a province row. It stores the tapped Province on the activity and opens
 * CityChooseActivity for a result with request code 0, passing the edit flag and the province name
 * and id as extras.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.Province;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final ProvinceChooseActivity activity;
	ProvinceItemClickListener(ProvinceChooseActivity a){
		activity=a;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedProvince = (Province) parent.getItemAtPosition(position);
		Intent cityIntent = new Intent(activity, CityChooseActivity.class);
		cityIntent.putExtra("edit", activity.editMode);
		cityIntent.putExtra("province_name",
				activity.selectedProvince.name);
		cityIntent
				.putExtra("province_id", activity.selectedProvince.id);
		activity.startActivityForResult(cityIntent, 0);
	}
}
