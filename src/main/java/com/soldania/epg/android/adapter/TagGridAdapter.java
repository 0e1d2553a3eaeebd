/*
 * Supplies a grid of eight fixed category titles. Each cell is a fresh inflation of the tag layout
 * showing the title at that position, and the item id is the position itself.
 */
package com.soldania.epg.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.R;

public class TagGridAdapter extends BaseAdapter {
	private String[] titles={"电视剧","电影","体育","娱乐","少儿","科教","财经","综合"};
	LayoutInflater layoutInflater;
	
	public TagGridAdapter(Activity activity){
		layoutInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so each call builds a new cell.
		View view = layoutInflater.inflate(R.layout.adapter_search_tag_grid, null);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		TextView title = (TextView) view.findViewById(R.id.text_tag_title);
		title.setText(titles[position]);
		return view;
	}

}
