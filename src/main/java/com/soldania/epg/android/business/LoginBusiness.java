/*
 * Logs a user in by posting the credentials. On a non-empty reply it stores the reply as the user
 * id preference and loads the user's info and state onto the application object. The callback form
 * runs this on an AsyncTaskBase behind the activity's running flag and hands the reply string to
 * the callback.
 */
package com.soldania.epg.android.business;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.entity.UserInfo;
import com.soldania.epg.android.entity.UserState;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.logging.Logger;

public class LoginBusiness {

	private static final String LOGIN_METHOD = "user/login";

	/**
	 * 登陆
	 * 
	 * @param username
	 * @param pwd
	 * @param activity
	 * @return
	 */
	public static String login(String username, String pwd,
			BaseActivity activity) {
		Object[] argNames = new Object[] { "username", "password" };
		Object[] argValues = new Object[] { username, pwd };
		String result = "";
		try {
			result = ApiClient.post(LOGIN_METHOD, argNames, argValues);
			// The raw reply is saved as the X-Mz-Userid preference before the two follow-up calls;
			// if either throws, the preference stays written while the method returns the empty
			// string.
			if (StringUtil.isNotEmpty(result)) {
				PreferenceUtil.putString("X-Mz-Userid", result, activity);
				
				UserInfo userInfo = UserBusiness.getUesrInfo(activity);
				UserState userState = UserBusiness.getUesrState(activity);
				activity.getApp().setUserInfo(userInfo);
				activity.getApp().setUserState(userState);
			}
		} catch (Exception e) {
			Logger.error(e);
			result = "";
		}
		return result;
	}

	public static void login(final BaseActivity activity, final String username,
			final String pwd, final ResultCallback<String> callback) {
		// Skipped without calling back while another gated task on this activity is running; the
		// flag is cleared in onPreExecute and restored before the callback.
		if (activity.running) {
			new AsyncTaskBase<Void, Void, String>(activity,
					"正在获取数据列表......") {

				@Override
				protected void onCancelled() {
					activity.running = true;
				}

				@Override
				protected void onPreExecute() {
					activity.running = false;

				}

				@Override
				protected String doInBackground(Void... arg0) {
					return login(username, pwd, activity);
				}

				@Override
				protected void onPostExecute(String result) {
					activity.running = true;
					if (callback != null) {
						callback.onResult(result);
					}
				}

			}.execute();
		}
	}
}
