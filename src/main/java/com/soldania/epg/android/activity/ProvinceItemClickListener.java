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
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// The tapped province is kept on the activity before city choice opens.
		activity.selectedProvince = (Province) arg0.getItemAtPosition(arg2);
		Intent distractViewIntent = new Intent(activity, CityChooseActivity.class);
		distractViewIntent.putExtra("edit", activity.editMode);
		distractViewIntent.putExtra("province_name",
				activity.selectedProvince.name);
		distractViewIntent
				.putExtra("province_id", activity.selectedProvince.id);
		// The province name and id and the edit mode are passed on, and request code 0 returns the
		// result to this activity.
		activity.startActivityForResult(distractViewIntent, 0);
	}
}
