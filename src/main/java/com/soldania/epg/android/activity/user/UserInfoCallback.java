/*
 * Stores refreshed user info after an avatar change, with local id 1, both on the
 * ActivityInformation reached through the avatar callback and on the application.
 */
package com.soldania.epg.android.activity.user;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.UserInfo;

class UserInfoCallback implements ResultCallback<UserInfo>{
	final AvatarUploadCallback avatarCallback;
	
	UserInfoCallback(AvatarUploadCallback avatarCallback) {
		this.avatarCallback = avatarCallback;
	}
	
	@Override
	public void onResult(UserInfo result) {
		avatarCallback.information.userInfo = result;
		avatarCallback.information.userInfo._id = 1l;
		avatarCallback.information.getApp().setUserInfo(result);
	}

}
