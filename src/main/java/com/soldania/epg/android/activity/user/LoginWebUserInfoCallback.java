/*
 * Second step of the web login chain: stores the fetched UserInfo on the application under local
 * id 1, then requests the user state, which LoginWebUserStateCallback handles.
 */
package com.soldania.epg.android.activity.user;

import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.UserInfo;

class LoginWebUserInfoCallback implements ResultCallback<UserInfo> {
	final LoginWebViewClient parent;
	
	LoginWebUserInfoCallback(LoginWebViewClient parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(UserInfo userInfo) {
		userInfo._id = 1l;
		parent.activity.getApp().setUserInfo(userInfo);
		UserBusiness.getUesrStateAsy(parent.activity, new LoginWebUserStateCallback(this));
	}

}
