/*
 * Handles the reply to a login request. An empty string counts as failure and only toasts; any
 * other string counts as success, which toasts, sets RESULT_OK and closes LoginActivity.
 */
package com.soldania.epg.android.activity.user;

import android.app.Activity;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

class LoginResultCallback implements ResultCallback<String> {
	final LoginActivity activity;

	LoginResultCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (StringUtil.isEmpty(result)) {
			ToastUtil.show("登录失败", activity);
		} else {
			ToastUtil.show("登录成功", activity);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
