/*
 * Keeps a local table, keyed by channel code, of each channel's live-play ids (pptv, sohu,
 * topway), and starts live play from it. save writes or removes a row from a channel's JSON
 * object, getChannelTvByCode reads it back, and LiveBtn uses the pptv id to launch the player or
 * shows a toast when there is none.
 */
package com.soldania.epg.android.business;

import android.app.Activity;

import com.j256.ormlite.dao.Dao;
import com.soldania.epg.android.common.PptvLauncher;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.db.DatabaseManager;
import com.soldania.epg.android.entity.ChannelTv;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.util.StringUtil;

import org.json.JSONObject;

/**
 * Live-play ids of the stored channels and starting live play.
 */
public class ChannelTvBusiness {

	/** The stored live-play ids of the channel with this code, or null. */
	public static ChannelTv getChannelTvByCode(String code) {
		try {
			// Looks the row up by its primary key, the channel code; the catch turns any database
			// error into a logged null.
			Dao<ChannelTv, String> dao = DatabaseManager.getInstance().getDao(ChannelTv.class);
			return dao.queryForId(code);
		} catch (Exception e) {
			Logger.error(e);
		}
		return null;
	}

	/** Stores the live ids of a channel object (pptvId, sohuId, topwayId) under code; null when it has none. */
	static ChannelTv save(String code, JSONObject o) {
		try {
			ChannelTv tv = new ChannelTv();
			// fill runs before code is set, so the code passed in always wins over anything fill
			// copies from the object.
			ChannelBusiness.fill(o, tv);
			tv.code = code;
			Dao<ChannelTv, String> dao = DatabaseManager.getInstance().getDao(ChannelTv.class);
			// A row is kept only when at least one player id is non-empty; a channel with no ids
			// has no record at all.
			if (StringUtil.isNotEmpty(tv.pptvId) || StringUtil.isNotEmpty(tv.sohuId) || StringUtil.isNotEmpty(tv.topwayId)) {
				dao.createOrUpdate(tv);
				return tv;
			}
			// Removes any row stored earlier for this code, so a channel that has lost all its ids
			// stops showing live play; the method then answers null.
			dao.deleteById(code);
		} catch (Exception e) {
			Logger.error(e);
		}
		return null;
	}

	/** Starts live play of the channel in the PPTV player. */
	public static void LiveBtn(ChannelTv ctv, Activity activity) {
		// Only pptvId decides here; a channel with only sohu or topway ids gets the toast.
		if (ctv != null && StringUtil.isNotEmpty(ctv.pptvId)) {
			PptvLauncher.launch(activity, ctv.pptvId);
		} else {
			ToastUtil.show("该频道暂无直播", activity);
		}
	}
}
