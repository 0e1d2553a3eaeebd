/*
 * Generic ORMLite helpers that use a sample object only for its runtime class. They fetch that
 * class's Dao from DatabaseManager and return either all rows or the rows matching equality
 * conditions, with null when the query fails.
 */
package com.soldania.epg.android.business;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.soldania.epg.android.db.DatabaseManager;
import com.soldania.epg.android.logging.Logger;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DaoBusiness {

	public static <T> Dao<T, Long> getDao(T t) throws SQLException{
		return (Dao<T, Long>) DatabaseManager.getInstance()
				.getDao(t.getClass());
	}
	
	/**
	 * 全部查询
	 * 
	 * @param t
	 * @return
	 */
	public static <T> List<T> searchAll(T t) {
		List<T> list = null;
		try {
			list = getDao(t).queryForAll();
		} catch (Exception e) {
			Logger.error(e);
		}
		return list;
	}

	/**
	 * 查询
	 * 
	 * @param t
	 * @param argsMap
	 * @return
	 */
	
	public static <T> List<T> search(T t,
			HashMap<String, String> argsMap) {
		List<T> list = null;
		try {
			Dao<T, Long> dao = getDao(t);
			QueryBuilder<T, Long> builder = dao.queryBuilder();
			Set<String> keys = argsMap.keySet();
			Where<T, Long> where = builder.where();
			// Each map entry adds a key = value clause, and and(n) joins the last n clauses. For
			// example, {a:1, b:2} queries a = 1 AND b = 2, while an empty map skips the builder
			// and returns every row.
			for (String key : keys) {
				where.eq(key, argsMap.get(key));
			}
			// 多个条件用 AND 连接
			if (keys.size() > 1) {
				where.and(keys.size());
			}
			list = keys.isEmpty() ? dao.queryForAll() : builder.query();

		} catch (Exception e) {
			Logger.error(e);
		}
		return list;
	}
}
