/*
 * Reads and writes the stored UserInfo row through ORMLite, and calls the server's user methods
 * with the user id kept in preferences. The blocking getUesrInfo and getUesrState never return
 * null. Every async method funnels through runAsy, which runs a Callable in an AsyncTaskBase and
 * hands its result, or null on an exception, to the callback. runAsy also toggles
 * activity.running, so only one of these calls per activity is in flight at a time.
 */
package com.soldania.epg.android.business;

import android.util.Base64;

import com.j256.ormlite.dao.Dao;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.db.DatabaseManager;
import com.soldania.epg.android.entity.UserInfo;
import com.soldania.epg.android.entity.UserState;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.util.PreferenceUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * User account calls: the stored user row, and the user/* server calls. The async forms mirror
 * LoginBusiness.login: AsyncTaskBase plus the activity.running guard.
 */
public class UserBusiness {

	/**
	 * Server method names passed to ApiClient.
	 */
	private static final String INFO_METHOD = "user/info";
	private static final String STATE_METHOD = "user/state";
	private static final String REGISTER_METHOD = "user/register";
	private static final String PASSWORD_METHOD = "user/password";
	private static final String UPDATE_METHOD = "user/update";
	private static final String AVATAR_METHOD = "user/avatar";

	public static Dao<UserInfo, Long> getDao() throws SQLException {
		return DatabaseManager.getInstance().getDao(UserInfo.class);
	}

	/**
	 * The stored row, or null when there is none or the query fails.
	 */
	public static UserInfo getUserInfo() {
		try {
			// With no where clause this yields the first row the database returns, or null on an
			// empty table.
			return getDao().queryForFirst(getDao().queryBuilder().prepare());
		} catch (Exception e) {
			Logger.printStackTrace(e);
			return null;
		}
	}

	public static void saveOrUpdateUserInfo(UserInfo userInfo) {
		if (userInfo == null) {
			return;
		}
		try {
			// createOrUpdate inserts when the id is new and updates otherwise; failures are only
			// logged, so callers cannot tell.
			getDao().createOrUpdate(userInfo);
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
	}

	private static String userId(BaseActivity activity) {
		// With no id stored under this key, "" is sent as user_id.
		return PreferenceUtil.getString("X-Mz-Userid", "", activity);
	}

	/**
	 * Never null: a failed call gives an empty UserInfo.
	 */
	public static UserInfo getUesrInfo(BaseActivity activity) {
		UserInfo userInfo = new UserInfo();
		try {
			// A network or parse failure lands in the catch and leaves the UserInfo empty; a field
			// missing from the response becomes null through optString's default.
			JSONObject json = new JSONObject(ApiClient.get(INFO_METHOD,
					new Object[] { "user_id" }, new Object[] { userId(activity) }));
			userInfo.nick_name = json.optString("nick_name", null);
			userInfo.avatar = json.optString("avatar", null);
			userInfo.province = json.optString("province", null);
			userInfo.city = json.optString("city", null);
			userInfo.birthday = json.optString("birthday", null);
			userInfo.description = json.optString("description", null);
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
		return userInfo;
	}

	/**
	 * Never null, and every flag is set (false when the call fails).
	 */
	public static UserState getUesrState(BaseActivity activity) {
		UserState userState = new UserState();
		// Starts as an empty object, so the opt calls below still run after a failed request,
		// giving a null referer and false flags.
		JSONObject json = new JSONObject();
		try {
			json = new JSONObject(ApiClient.get(STATE_METHOD,
					new Object[] { "user_id" }, new Object[] { userId(activity) }));
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
		userState.referer = json.optString("referer", null);
		userState.qq = json.optBoolean("qq", false);
		userState.sina = json.optBoolean("sina", false);
		userState.itv = json.optBoolean("itv", false);
		return userState;
	}

	public static void getUesrInfoAsy(final BaseActivity activity,
			ResultCallback<UserInfo> callback) {
		runAsy(activity, callback, new Callable<UserInfo>() {
			public UserInfo call() {
				return getUesrInfo(activity);
			}
		});
	}

	public static void getUesrStateAsy(final BaseActivity activity,
			ResultCallback<UserState> callback) {
		runAsy(activity, callback, new Callable<UserState>() {
			public UserState call() {
				return getUesrState(activity);
			}
		});
	}

	/**
	 * "" = failure, "true" = registered, other text = the server's message.
	 */
	public static void register(BaseActivity activity, final String username,
			final String pwd, final String nickname, ResultCallback<String> callback) {
		runAsy(activity, callback, new Callable<String>() {
			public String call() {
				// If ApiClient.post throws, runAsy hands the callback null.
				return ApiClient.post(REGISTER_METHOD, new Object[] { "username",
						"password", "nick_name" }, new Object[] { username, pwd, nickname });
			}
		});
	}

	public static void UpdateUesrPassWdAsy(final BaseActivity activity,
			final String newPwd, final String oldPwd, final String email,
			ResultCallback<String> callback) {
		runAsy(activity, callback, new Callable<String>() {
			public String call() {
				return ApiClient.post(PASSWORD_METHOD, new Object[] { "user_id",
						"password", "old_password", "email" }, new Object[] {
						userId(activity), newPwd, oldPwd, email });
			}
		});
	}

	public static void updateUesrInfoAsy(final BaseActivity activity,
			final String nickname, final String city, final String province,
			final String birthday, ResultCallback<String> callback) {
		runAsy(activity, callback, new Callable<String>() {
			public String call() {
				return ApiClient.post(UPDATE_METHOD, new Object[] { "user_id",
						"nick_name", "city", "province", "birthday" }, new Object[] {
						userId(activity), nickname, city, province, birthday });
			}
		});
	}

	/**
	 * Sends the JPEG at localPath as base64. The result is never null.
	 */
	public static void updateUesrHeadAsy(final BaseActivity activity,
			ResultCallback<Boolean> callback, final String localPath) {
		runAsy(activity, callback, new Callable<Boolean>() {
			public Boolean call() {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try {
					// The whole file is read into memory before encoding; a read error returns
					// false before any request is made.
					FileInputStream in = new FileInputStream(new File(localPath));
					byte[] buf = new byte[8192];
					// Copies in chunks until read returns 0 or -1.
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
					in.close();
				} catch (Exception e) {
					Logger.printStackTrace(e);
					return false;
				}
				// NO_WRAP keeps the base64 on one line with no line breaks.
				String avatar = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
				// Success only when the server answers exactly "true"; any other text, or null,
				// gives false.
				return "true".equals(ApiClient.post(AVATAR_METHOD, new Object[] {
						"user_id", "avatar" }, new Object[] { userId(activity), avatar }));
			}
		});
	}

	private static <T> void runAsy(final BaseActivity activity,
			final ResultCallback<T> callback, final Callable<T> job) {
		// running acts as a one-at-a-time guard: while it is false a call does nothing and its
		// callback is never called.
		if (activity.running) {
			new AsyncTaskBase<Void, Void, T>(activity, "正在获取数据......") {

				@Override
				protected void onCancelled() {
					// A cancelled task must reopen the guard, or every later call on this activity
					// would be turned away.
					activity.running = true;
				}

				@Override
				protected void onPreExecute() {
					// Closing the guard here, before the job starts, is what turns away a second
					// call.
					activity.running = false;
				}

				@Override
				protected T doInBackground(Void... arg0) {
					try {
						return job.call();
					} catch (Exception e) {
						// Any exception from the job reaches the callback as null.
						Logger.printStackTrace(e);
						return null;
					}
				}

				@Override
				protected void onPostExecute(T result) {
					// The guard reopens before the callback runs, so the callback may start
					// another call.
					activity.running = true;
					if (callback != null) {
						callback.onResult(result);
					}
				}

			}.execute();
		}
	}
}
