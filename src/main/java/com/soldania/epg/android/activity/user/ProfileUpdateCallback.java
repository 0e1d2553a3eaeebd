/*
 * Handles the profile update reply. The string "true" means success and triggers a reload through
 * UserInfoLoadCallback. Any other non-empty string is shown as the error text, and anything
 * StringUtil.isNotEmpty rejects shows a generic failure toast.
 */
package com.soldania.epg.android.activity.user;

import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

class ProfileUpdateCallback implements ResultCallback<String> {
	final ActivityInformationListener listener;

	ProfileUpdateCallback(ActivityInformationListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(String result) {
		if ("true".equals(result)) {
			ToastUtil.show("修改资料成功！", listener.activity);
			UserBusiness.getUesrInfoAsy(listener.activity, new UserInfoLoadCallback(this));
			return;
		} else if(StringUtil.isNotEmpty(result)){
			ToastUtil.show(result, listener.activity);
		}else {
			ToastUtil.show("修改资料失败！", listener.activity);
		}

	}
}
