/*
 * Reads and writes the stored UserState row. getUserState always returns an object whose qq, sina
 * and itv are non-null, defaulting each missing value to false.
 */
package com.soldania.epg.android.business;

import com.j256.ormlite.dao.Dao;
import com.soldania.epg.android.db.DatabaseManager;
import com.soldania.epg.android.entity.UserState;
import com.soldania.epg.android.logging.Logger;

import java.sql.SQLException;

/**
 * The stored user state row. Callers unbox qq, sina and itv without a check, so getUserState
 * never returns null and never a null flag.
 */
public class UserStateBusiness {

	public static Dao<UserState, Long> getDao() throws SQLException {
		return DatabaseManager.getInstance().getDao(UserState.class);
	}

	public static UserState getUserState() {
		UserState userState = null;
		try {
			// A failure leaves userState null, so the defaults below cover it too.
			userState = getDao().queryForFirst(getDao().queryBuilder().prepare());
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
		if (userState == null) {
			// A fresh object is returned without being saved; saveOrUpdateUserState stores it.
			userState = new UserState();
		}
		if (userState.qq == null) {
			userState.qq = false;
		}
		if (userState.sina == null) {
			userState.sina = false;
		}
		if (userState.itv == null) {
			userState.itv = false;
		}
		return userState;
	}

	public static void saveOrUpdateUserState(UserState userState) {
		if (userState == null) {
			return;
		}
		try {
			getDao().createOrUpdate(userState);
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
	}
}
