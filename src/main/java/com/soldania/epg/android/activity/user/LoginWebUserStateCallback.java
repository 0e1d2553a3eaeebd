/*
 * Last step of the web login chain: stores the UserState under local id 1, then closes the
 * LoginWEBActivity reached through parent.parent with RESULT_OK.
 */
package com.soldania.epg.android.activity.user;

import android.app.Activity;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.UserState;

class LoginWebUserStateCallback implements ResultCallback<UserState> {
	final LoginWebUserInfoCallback parent;
	
	LoginWebUserStateCallback(LoginWebUserInfoCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResult(UserState userState) {
		userState._id = 1l;
		parent.parent.activity.getApp().setUserState(userState);
		parent.parent.activity.setResult(Activity.RESULT_OK);
		parent.parent.activity.finish();
	}
}
