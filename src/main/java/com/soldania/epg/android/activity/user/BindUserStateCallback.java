/*
 * Ends the bind flow that LoginWebViewClient starts. The fetched UserState gets local id 1 and is
 * stored on the application, then the web login activity closes with RESULT_OK.
 */
package com.soldania.epg.android.activity.user;

import android.app.Activity;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.UserState;

class BindUserStateCallback implements ResultCallback<UserState> {
	final LoginWebViewClient parent;
	
	BindUserStateCallback(LoginWebViewClient loginWebViewClient) {
		this.parent = loginWebViewClient;
	}
	
	@Override
	public void onResult(UserState userState) {
		userState._id = 1l;
		parent.activity.getApp().setUserState(userState);
		parent.activity.setResult(Activity.RESULT_OK);
		parent.activity.finish();
	}

}
