/*
 * Lists devices, one row per DevicePo, showing its name and address in the device row layout.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.DevicePo;

import java.util.ArrayList;

public class UnimoteAdapter extends EpgBaseAdapter<DevicePo, UnimoteItem> {

	public UnimoteAdapter(BaseActivity activity, ArrayList<DevicePo> list) {
		super(list, activity, UnimoteItem.class);
	}

	@Override
	public void initWidget(UnimoteItem item, View v) {
		// Stores the two text views on the item that initOther writes to.
		item.name=(TextView) v.findViewById(R.id.text_device_name);
		item.address=(TextView) v.findViewById(R.id.text_address);
	}

	@Override
	public int getResource() {
		return R.layout.adapter_device_item;
	}

	@Override
	public void initOther(UnimoteItem item, int position) {
		// The position indexes the list given to the constructor.
		DevicePo devicePo=list.get(position);
		item.name.setText(devicePo.deviceName);
		item.address.setText(devicePo.deviceAddress);
	}


}
