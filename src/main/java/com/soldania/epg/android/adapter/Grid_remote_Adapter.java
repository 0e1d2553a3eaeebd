/*
 * Fills a grid with fixed remote-control icons. The cell count is the length of the drawable
 * array, and each cell shows the drawable at its position in a recycled remotecontrolitem view.
 */
package com.soldania.epg.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soldania.epg.android.R;

public class Grid_remote_Adapter extends BaseAdapter {

	private LayoutInflater mInflater;

	/**
	 * Nine icons in display order; adding or reordering entries changes both the cell count and
	 * which icon each position shows.
	 */
	private int[] mImageIds = new int[] { R.drawable.sound, R.drawable.channellistlogo,
			R.drawable.close, R.drawable.up, R.drawable.collect, R.drawable.voice_control, R.drawable.mouse, R.drawable.input,
			R.drawable.back };

	private Context mContext;

	public Grid_remote_Adapter(Context c) {
		mContext = c;

		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mImageIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed as an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.remotecontrolitem, null);
			holder = new GridHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.remote_btn);
			convertView.setTag(holder);
		} else {
			holder = (GridHolder) convertView.getTag();
		}
		// Set on every call because a recycled cell still shows the icon of its former position.
		holder.imageView.setImageResource(mImageIds[position]);
		return convertView;
	}

}
