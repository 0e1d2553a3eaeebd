/*
 * Handles a registration reply in three cases. Empty means failure, and the exact string "true"
 * means success and triggers a login with the same credentials. Anything else is shown as the
 * message.
 */
package com.soldania.epg.android.activity.user;

import com.soldania.epg.android.business.LoginBusiness;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

class RegisterResultCallback implements ResultCallback<String> {
	final RegisterActivity activity;

	/**
	 * Kept so the login after a successful registration can reuse what the user entered.
	 */
	private final String username;
	private final String password;

	RegisterResultCallback(RegisterActivity activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void onResult(String result) {
		if (StringUtil.isEmpty(result)) {
			ToastUtil.show("注册失败", activity);
		} else if("true".equals(result)){
			ToastUtil.show("注册成功", activity);
			LoginBusiness.login(activity, username, password, new RegisterLoginCallback(this));
		} else {
			ToastUtil.show(result, activity);
		}
	}
}
