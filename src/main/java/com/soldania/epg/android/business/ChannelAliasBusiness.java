/*
 * Looks up a stored channel code from free text with one LIKE query on the channel table through
 * OrmLite.
 */
package com.soldania.epg.android.business;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.soldania.epg.android.db.DatabaseManager;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.util.StringUtil;

/**
 * Finds a stored channel by a spoken name.
 */
public class ChannelAliasBusiness {

	/**
	 * Code of the first channel whose name or short name contains the given text; null when the
	 * text is empty or nothing matches.
	 */
	public static String getCodeLikeName(String name) {
		if (StringUtil.isEmpty(name)) {
			return null;
		}
		try {
			Dao<Channel, Long> dao = DatabaseManager.getInstance().getDao(Channel.class);
			QueryBuilder<Channel, Long> qb = dao.queryBuilder();
			// SelectArg binds the pattern as a query parameter, though % or _ in the text still
			// act as wildcards. For text ABC the pattern is %ABC%.
			qb.where().like("name", new SelectArg("%" + name + "%")).or()
					.like("shortName", new SelectArg("%" + name + "%"));
			// Rows of every home are searched, and which match comes first is left to the
			// database.
			Channel channel = dao.queryForFirst(qb.prepare());
			return channel == null ? null : channel.code;
		} catch (Exception e) {
			Logger.printStackTrace(e);
			return null;
		}
	}
}
