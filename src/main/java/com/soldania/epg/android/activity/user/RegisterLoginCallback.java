/*
 * Handles the automatic login after registration. An empty reply only toasts; any other reply
 * toasts, sets RESULT_OK on the RegisterActivity held by parent and closes it.
 */
package com.soldania.epg.android.activity.user;

import android.app.Activity;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

class RegisterLoginCallback implements ResultCallback<String> {
	final RegisterResultCallback parent;
	
	RegisterLoginCallback(RegisterResultCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResult(String result) {
		if (StringUtil.isEmpty(result)) {
			ToastUtil.show("登录失败", parent.activity);
		} else {
			ToastUtil.show("登录成功", parent.activity);
			parent.activity.setResult(Activity.RESULT_OK);
			parent.activity.finish();
		}
	}

}
