/*
 * Finishes the user activity when the back-button action arrives; every other action id is
 * ignored.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

class FinishClickListener implements ActionListener {
	final MainUser activity;

	FinishClickListener(MainUser activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(View v, int action) {
		switch (action) {
		case R.id.btn_back:
			activity.finish();
			break;
		}
	}
}
