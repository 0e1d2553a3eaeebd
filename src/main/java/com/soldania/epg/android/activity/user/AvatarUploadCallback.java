/*
 * Reacts to the outcome of an avatar upload: on true it toasts and asks UserBusiness for fresh
 * user info, which UserInfoCallback then stores; on false it only toasts.
 */
package com.soldania.epg.android.activity.user;

import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;

class AvatarUploadCallback implements ResultCallback<Boolean> {
	final ActivityInformation information;
	
	AvatarUploadCallback(ActivityInformation information) {
		this.information = information;
	}
	
	@Override
	public void onResult(Boolean result) {
		if(result){
			ToastUtil.show("头像修改成功！", information);
			// Passing this lets UserInfoCallback reach the same ActivityInformation through the
			// information field.
			UserBusiness.getUesrInfoAsy(information, new UserInfoCallback(this));
		} else {
			ToastUtil.show("头像修改失败！", information);
		}
	}
}
