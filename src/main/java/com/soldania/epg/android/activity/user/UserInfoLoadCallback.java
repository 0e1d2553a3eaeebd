/*
 * Receives the reloaded profile after a successful update. It stores the profile in
 * ActivityInformation and in the app with _id fixed to 1L, then refreshes the views through
 * bindUserInfo.
 */
package com.soldania.epg.android.activity.user;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.UserInfo;

class UserInfoLoadCallback implements ResultCallback<UserInfo> {
	final ProfileUpdateCallback callback;

	UserInfoLoadCallback(ProfileUpdateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(UserInfo userInfo) {

		callback.listener.activity.userInfo = userInfo;
		callback.listener.activity.userInfo._id = 1L;
		callback.listener.activity.getApp().setUserInfo(userInfo);
		callback.listener.activity.bindUserInfo();

	}
}
