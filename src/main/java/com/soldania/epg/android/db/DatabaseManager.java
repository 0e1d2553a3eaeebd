/*
 * Creates and upgrades the app's SQLite tables for the ORMLite entities listed in TABLES. One
 * helper is kept per application object. Creation and upgrade share one path that only adds the
 * tables still missing.
 */
package com.soldania.epg.android.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.ChannelTv;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.entity.UserInfo;
import com.soldania.epg.android.entity.UserState;
import com.soldania.epg.android.logging.Logger;

import java.sql.SQLException;

/**
 * The app's own database, "epg.db", opened through ORMLite on the application context.
 */
public class DatabaseManager extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "epg.db";
	private static final int DATABASE_VERSION = 2;
	private static final Class<?>[] TABLES = { RemoteHome.class, Channel.class, Program.class,
			UserState.class, UserInfo.class, ChannelTv.class };

	private static DatabaseManager instance;
	private final EpgApplication app;

	private DatabaseManager(EpgApplication app) {
		super(app, DATABASE_NAME, null, DATABASE_VERSION);
		this.app = app;
	}

	/**
	 * One helper per application object.
	 */
	public static synchronized DatabaseManager getInstance() {
		EpgApplication app = EpgApplication.getAppContext();
		// The helper is rebuilt when the application object differs from the one it was made with.
		// Passing through this check keeps the helper from holding on to an older application
		// object.
		if (instance == null || instance.app != app) {
			instance = new DatabaseManager(app);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			for (Class<?> table : TABLES) {
				// Each table is created only if absent. A SQLException stops the loop, so tables
				// after the failing one are not made, and the error is only logged.
				TableUtils.createTableIfNotExists(connectionSource, table);
			}
		} catch (SQLException e) {
			Logger.printStackTrace(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
			int newVersion) {
		// An upgrade only creates tables that do not exist yet. Existing tables and their rows are
		// left as they are.
		onCreate(db, connectionSource);
	}
}
