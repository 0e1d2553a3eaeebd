/*
 * Lists cities and marks with a select icon the one whose name matches the city name of the cached
 * remote home; the edit flag chooses which cached remote home the application returns.
 */
package com.soldania.epg.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.City;

import java.util.List;

public class ListView_CityChoose_Adapter extends BaseAdapter {

	private Activity act;
	private List<City> list;
	boolean edit;

	public ListView_CityChoose_Adapter(Activity act, List<City> list) {
		this.act = act;
		this.list = list;
	}
	/**
	 * Takes effect only on rows built after the change, since nothing here refreshes the list.
	 */
	public void setEdit(boolean edit) {
		this.edit = edit;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call and convertView is never reused, so no hidden icon
		// carries over and only the non-matching case needs setting.
		convertView = act.getLayoutInflater().inflate(R.layout.city_choose_item, null);
		((TextView) convertView.findViewById(R.id.city_name)).setText(list.get(position).name);
		ImageView img = (ImageView) convertView.findViewById(R.id.select);
		if (!list.get(position).name.equals(((EpgApplication) act.getApplication()).getCachedRemoteHome(edit).getCity_name()))  {
			img.setVisibility(View.GONE);
		}
		return convertView;
	}
}
