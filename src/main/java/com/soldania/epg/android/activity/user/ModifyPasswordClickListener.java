/*
 * Closes the ModifyPassword screen when either the header back container or the register_back view
 * is acted on; other ids do nothing.
 */
package com.soldania.epg.android.activity.user;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

class ModifyPasswordClickListener implements ActionListener {

	final ModifyPassword activity;

	ModifyPasswordClickListener(ModifyPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(View view, int id) {
		switch (id) {
		case R.id.header_back_container:
		case R.id.register_back:
			activity.finish();
			break;
		}
	}
}
