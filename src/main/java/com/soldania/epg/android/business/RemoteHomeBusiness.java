/*
 * Reads and deletes RemoteHome rows through an ORMLite DAO taken from DatabaseManager on each
 * call. Every method catches all exceptions, logs them and returns a fallback (null, false or 0)
 * instead of throwing.
 */
package com.soldania.epg.android.business;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.soldania.epg.android.db.DatabaseManager;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.logging.Logger;

import java.sql.SQLException;
import java.util.List;

public class RemoteHomeBusiness {

	/**
	 * The DAO comes from the shared DatabaseManager instance.
	 */
	public static Dao<RemoteHome, Long> getDao() throws SQLException {
		return DatabaseManager.getInstance().getDao(RemoteHome.class);
	}

	public static RemoteHome getCurrenRemoteHome() {
		RemoteHome rh = null;
		try {
			Dao<RemoteHome, Long> rhDao = RemoteHomeBusiness.getDao();
			QueryBuilder<RemoteHome, Long> qb = rhDao.queryBuilder();
			// false sorts updatetime descending, so queryForFirst returns the most recently
			// updated row, or null when the table is empty.
			qb.orderBy("updatetime", false);
			rh = rhDao.queryForFirst(qb.prepare());
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
		return rh;
	}

	public static List<RemoteHome> getAll() {
		List<RemoteHome> rhList = null;
		try {
			Dao<RemoteHome, Long> rhDao = RemoteHomeBusiness.getDao();
			QueryBuilder<RemoteHome, Long> qb = rhDao.queryBuilder();
			// The unfiltered query returns every row; null comes back only after an exception.
			rhList = rhDao.query(qb.prepare());
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
		return rhList;
	}

	public static boolean del(RemoteHome rh) {
		boolean flag = false;
		try {
			Dao<RemoteHome, Long> rhDao = RemoteHomeBusiness.getDao();
			int result = rhDao.delete(rh);
			// True only when the delete removed at least one row.
			flag = result > 0;
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
		return flag;
	}

	public static int count() {
		try {
			Dao<RemoteHome, Long> rhDao = RemoteHomeBusiness.getDao();
			// Counts by loading every row and taking the list size.
			List<RemoteHome> list = rhDao.queryForAll();
			if (list != null)
				return list.size();
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}
		return 0;
	}

}
