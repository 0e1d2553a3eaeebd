/*
 * Adapter over an untyped list whose entries are cast to DeviceBrand when read. Each row reuses
 * stb_choose_item with its selection mark hidden and shows the brand name.
 */
package com.soldania.epg.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.DeviceBrand;

import java.util.List;

/**
 * One row per set-top-box brand, showing its name.
 */
public class ListView_BrandChoose_Adapter extends BaseAdapter {

	private Activity act;
	private List<?> list;

	public ListView_BrandChoose_Adapter(Activity act, List<?> list) {
		this.act = act;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must not be null; the count comes straight from it.
		return list.size();
	}

	@Override
	public DeviceBrand getItem(int position) {
		// An entry that is not a DeviceBrand throws ClassCastException here.
		return (DeviceBrand) list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = act.getLayoutInflater().inflate(R.layout.stb_choose_item, parent, false);
			// Hidden once at inflation; nothing here shows it again, so recycled rows keep it
			// hidden.
			convertView.findViewById(R.id.iv_choose).setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.tv_subscribe_account)).setText(getItem(position).name);
		return convertView;
	}
}
