/*
 * Routes header actions in LoginActivity: the back container closes it, and the right icon opens
 * RegisterActivity for a result.
 */
package com.soldania.epg.android.activity.user;

import android.content.Intent;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

class LoginClickListener implements ActionListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(android.view.View view, int id) {
		switch (id) {
		case R.id.header_back_container:
			activity.finish();
			break;
		case R.id.header_right_icon:
			Intent regiIntent = new Intent(activity, RegisterActivity.class);
			// REQUEST_REGISTER lets LoginActivity recognise what RegisterActivity returns, such as
			// RESULT_OK after its automatic login succeeds.
			activity.startActivityForResult(regiIntent, LoginActivity.REQUEST_REGISTER);
			break;
		}
	};
}
