/*
 * Handles a tap on a brand row: it stores the tapped DeviceBrand on the DeviceBrandActivity, then
 * opens DeviceModelActivity with the brand's id and name, the activity's edit flag, and the
 * "setting" and "goactivity" values copied from the intent that started the brand screen.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.DeviceBrand;

class BrandClickListener implements AdapterView.OnItemClickListener
{
	final DeviceBrandActivity activity;
	BrandClickListener(DeviceBrandActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The row item must be a DeviceBrand or the cast throws. It is stored before the intent
		// reads its id and name.
		activity.selectedBrand = (DeviceBrand) parent.getItemAtPosition(position);

		Intent intent = new Intent(activity, DeviceModelActivity.class);
		intent.putExtra("brand_id", activity.selectedBrand.id);
		intent.putExtra("stb_brand_name", activity.selectedBrand.name);
		intent.putExtra("edit", activity.editMode);
		Bundle bundle = new Bundle();
		bundle.putBoolean("setting", activity.getIntent().getBooleanExtra("setting", false));
		// If the starting intent lacks these extras, the defaults are false for "setting" and 1
		// for "goactivity".
		bundle.putInt("goactivity", activity.getIntent().getIntExtra("goactivity", 1));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
