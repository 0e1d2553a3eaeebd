/*
 * Closes LoginActivity when the view with id register_back is acted on; every other id is ignored.
 */
package com.soldania.epg.android.activity.user;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

class LoginBackClickListener implements ActionListener {
	final LoginActivity activity;

	LoginBackClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(View view, int id) {
		switch (id) {
		case R.id.register_back:
			activity.finish();
			break;
		}
	}
}
