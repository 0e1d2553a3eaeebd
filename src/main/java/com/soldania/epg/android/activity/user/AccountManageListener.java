/*
 * Title-bar callback for AccountManage: both the right icon and the back container close the
 * activity it holds, and any other id is ignored.
 */
package com.soldania.epg.android.activity.user;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

class AccountManageListener implements ActionListener {
	final AccountManage activity;

	AccountManageListener(AccountManage activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(View v, int id) {
		switch (id) {
		case R.id.headerbar_right_icon:
		case R.id.header_back_container: {
			activity.finish();
			break;

		}

		default:
			break;
		}

	}
	
}
