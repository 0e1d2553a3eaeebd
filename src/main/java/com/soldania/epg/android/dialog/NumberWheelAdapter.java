/*
 * Supplies each ChannelNumberDialog wheel with Integer.MAX_VALUE items, so a wheel can scroll
 * practically without end. Item n is labelled dialog.digits[n % 10], so items n and n + 10 always
 * show the same digit.
 */
package com.soldania.epg.android.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.AbstractWheelTextAdapter;

class NumberWheelAdapter extends AbstractWheelTextAdapter {
	final ChannelNumberDialog dialog;
	protected NumberWheelAdapter(ChannelNumberDialog dialog,Context context) {
		super(context, R.layout.channelnumber_wheel_text_centered, 0);
		this.dialog = dialog;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = super.getItem(index, convertView, parent);
		int tempIndex = index;
		// Adding 10 keeps indexes 0 to 2 on the same digit and lifts indexes from -10 to -1 above
		// zero before the modulo; for example, -1 becomes 9, which is labelled "0".
		if (tempIndex <= 2) {
			tempIndex += dialog.digits.length;
		}
		((TextView) view.findViewById(R.id.textview_content))
				.setText(dialog.digits[tempIndex % dialog.digits.length]);
		return view;
	}

	@Override
	public int getItemsCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return null;
	}
}
