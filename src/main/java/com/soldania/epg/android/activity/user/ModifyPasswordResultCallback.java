/*
 * Handles a password-change reply: only the exact string "true" toasts and closes ModifyPassword,
 * while any other reply is shown to the user as the toast text.
 */
package com.soldania.epg.android.activity.user;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.ToastUtil;

class ModifyPasswordResultCallback implements ResultCallback<String> {

	final ModifyPassword activity;

	ModifyPasswordResultCallback(ModifyPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if("true".equals(result)){
			ToastUtil.show("修改成功！", activity);			
			activity.finish();
		} else {
			ToastUtil.show(result, activity);
		}
	}
}
