/*
 * Base list adapter built on the view-holder pattern. Subclasses name the row layout, fill a fresh
 * holder with view lookups once per inflated row, and bind data for each position. The holder is
 * created reflectively from the given class and kept as the row's tag.
 */
package com.soldania.epg.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.logging.Logger;

import java.util.List;

public abstract class EpgBaseAdapter<T, E> extends BaseAdapter {
	public List<T> list;
	public BaseActivity act;
	private Class holderClass;

	public EpgBaseAdapter(List<T> list, BaseActivity act, Class holderClass) {
		this.list = list;
		this.act = act;
		this.holderClass = holderClass;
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
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		E holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(getResource(), null);
			try {
				// Needs an accessible no-argument constructor; if creation throws, the error is
				// logged and a null holder reaches initWidget.
				holder = (E) holderClass.newInstance();
			} catch (Exception e) {
				Logger.error(e);
			}
			initWidget(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (E) convertView.getTag();
		}
		initOther(holder, position);
		return convertView;
	}

	public abstract int getResource();

	public abstract void initWidget(E holder, View view);

	public abstract void initOther(E holder, int position);

}
