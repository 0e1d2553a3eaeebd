/*
 * Supplies a fixed array of six setting titles to a list view; each position gets its own inflated
 * row whose text view shows the title at that index.
 */
package com.soldania.epg.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldania.epg.android.R;

public class ListView_MainSettings_Adapter extends BaseAdapter {
	protected String [] settings={"本地及电视网络设置","频道设置","遥控器设置","意见反馈","关于","新手指南"};
	private Activity act;
	public ListView_MainSettings_Adapter(Activity act) {
		this.act=act;
	}
	@Override
	public int getCount() {
		return settings.length;
	}

	@Override
	public Object getItem(int position) {
		return settings[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call; convertView is not consulted, so no row view is
		// reused.
		View v= act.getLayoutInflater().inflate(R.layout.item_settings_main, null);
		TextView tv=(TextView)v.findViewById(R.id.tv_setting);
		tv.setText(settings[position]);
		return v;
	}

}
