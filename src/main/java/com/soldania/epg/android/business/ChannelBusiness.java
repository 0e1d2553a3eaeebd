/*
 * Static helpers over the OrmLite channel table and the server's channel endpoints. Table reads
 * are filtered by remoteHomeId, usually the current remote home's id from EpgApplication. Server
 * lists go through parseChannels, which fills Channel fields by reflection and saves each entry's
 * tv data. loadPrograms fills the shared programs cache, and withPrograms copies cached lists onto
 * channels as they are returned. The network calls here block the calling thread; the async
 * saveTomblie wraps one in an AsyncTaskBase.
 */
package com.soldania.epg.android.business;

import android.app.Activity;
import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.db.DatabaseManager;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.task.AsyncTaskBase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's channels: the local channel table (one row per channel and home) and the server's
 * channel lists. An operator's channel table ("tomblie": the channel numbers on that operator's
 * boxes) fills a home's channels.
 */
public class ChannelBusiness {

	/** Group order of the channel pages: cctv, tv, hd, digital, then every other type. */
	static final String[] GROUP_TYPES = { "cctv", "tv", "hd", "digital" };

	/** Now and next programs by channel code, from the last fetch; not stored in the table. */
	static final Map<String, List<Program>> programs = new HashMap<String, List<Program>>();

	/**
	 * DatabaseManager is asked for the DAO on every call, and any SQLException goes to the caller.
	 */
	public static Dao<Channel, Long> getDao() throws SQLException {
		return DatabaseManager.getInstance().getDao(Channel.class);
	}

	/**
	 * The current home's id in the String form stored in remoteHomeId.
	 */
	static String currentHomeId() {
		return EpgApplication.getInstance().getRemoteHome().getId();
	}

	/** The current home's channel with this code, or null. */
	public static Channel getChannelByCode(String code) {
		return first("code", code);
	}

	/** The current home's channel with this number, or null. */
	public static Channel getChannelByProgrameNum(String num) {
		return first("channelNum", num);
	}

	/**
	 * Shared lookup for the first row whose column equals the value and whose remoteHomeId is the
	 * current home. Query errors are logged and give null, the same as no match.
	 */
	private static Channel first(String column, String value) {
		try {
			return getDao().queryBuilder().where().eq(column, new SelectArg(value)).and()
					.eq("remoteHomeId", new SelectArg(currentHomeId())).queryForFirst();
		} catch (Exception e) {
			Logger.error(e);
		}
		return null;
	}

	public static void update(Channel channel) {
		try {
			getDao().update(channel);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/** Adds the channel to its home, or updates the row the home already has for its code. */
	public static boolean saveChannel(Channel channel) {
		try {
			Channel old = getDao().queryBuilder().where().eq("code", new SelectArg(channel.code)).and()
					.eq("remoteHomeId", new SelectArg(channel.remoteHomeId)).queryForFirst();
			if (old != null) {
				// Reusing the old _id makes createOrUpdate update that row instead of adding a
				// second row with the same code for the home.
				channel._id = old._id;
			}
			getDao().createOrUpdate(channel);
			return true;
		} catch (Exception e) {
			Logger.error(e);
		}
		return false;
	}

	/**
	 * True only when a row was deleted, so an unknown id gives false.
	 */
	public static boolean delChannel(long _id) {
		try {
			return getDao().deleteById(_id) > 0;
		} catch (Exception e) {
			Logger.error(e);
		}
		return false;
	}

	public static List<Channel> getAllByRemoteHomeId(long homeId) {
		return byHome(String.valueOf(homeId));
	}

	/**
	 * Query errors are logged and give an empty list, the same result as a home with no channels.
	 */
	private static List<Channel> byHome(String homeId) {
		try {
			return getDao().queryBuilder().where().eq("remoteHomeId", new SelectArg(homeId)).query();
		} catch (Exception e) {
			Logger.error(e);
		}
		return new ArrayList<Channel>();
	}

	public static int getChannelNum(String homeId) {
		return byHome(homeId).size();
	}

	/** The home's channels of one type, with the now/next programs of the last fetch. */
	public static List<Channel> getDateByType(String type, String homeId) {
		List<Channel> result = new ArrayList<Channel>();
		for (Channel c : byHome(homeId)) {
			// type must not be null; channels with a null channelType never match.
			if (type.equals(c.channelType)) {
				result.add(withPrograms(c));
			}
		}
		return result;
	}

	/** The home's channels whose type is none of the named groups. */
	public static List<Channel> getDateByTypeOther(String homeId) {
		List<Channel> result = new ArrayList<Channel>();
		for (Channel c : byHome(homeId)) {
			// A null or unlisted channelType is not in GROUP_TYPES, so such channels land here.
			if (!Arrays.asList(GROUP_TYPES).contains(c.channelType)) {
				result.add(withPrograms(c));
			}
		}
		return result;
	}

	private static Channel withPrograms(Channel c) {
		// The tv data is read again on each call, and the channel object itself is changed and
		// returned.
		c.ctv = ChannelTvBusiness.getChannelTvByCode(c.code);
		// loadPrograms and this method both lock the map, a plain HashMap shared through a static
		// field.
		synchronized (programs) {
			List<Program> list = programs.get(c.code);
			if (list != null) {
				// Each channel gets its own copy of the cached list. A channel with no cached
				// entry keeps whatever programs it already had.
				c.programs = new ArrayList<Program>(list);
			}
		}
		return c;
	}

	/** The current home's channel codes, comma separated. */
	public static String getChannelCodes() {
		StringBuilder sb = new StringBuilder();
		for (Channel c : byHome(currentHomeId())) {
			// Commas go only between codes: codes A, B and C give A,B,C, and a home with no
			// channels gives an empty string.
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(c.code);
		}
		return sb.toString();
	}

	/**
	 * Fetches the current home's channel list from the server (blocking) and the now/next programs
	 * of its channels, and stores names and logos that changed. True when anything is new.
	 */
	public static boolean getChannelData(Context context, String path) {
		RemoteHome home = EpgApplication.getInstance().getRemoteHome();
		boolean changed = false;
		try {
			// The operator's full list is fetched with type=all. A failure here skips the name
			// sync, but programs are still loaded below.
			List<Channel> remote = parseChannels(ApiClient.get(path,
					new Object[] { "type", "operator_id" }, new Object[] { "all", home.operator_id }));
			for (Channel c : byHome(home.getId())) {
				// indexOf uses Channel.equals to match a stored row to a server entry.
				int i = remote.indexOf(c);
				// A row is rewritten only when its name, logo or short name differs; rows missing
				// from the server list are left as they are.
				if (i >= 0 && !(eq(c.name, remote.get(i).name) && eq(c.logo, remote.get(i).logo)
						&& eq(c.shortName, remote.get(i).shortName))) {
					c.name = remote.get(i).name;
					c.logo = remote.get(i).logo;
					c.shortName = remote.get(i).shortName;
					update(c);
					changed = true;
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		// loadPrograms is evaluated first and always runs, even after a failed fetch, and it reads
		// the home's codes after any updates.
		return loadPrograms(getChannelCodes()) || changed;
	}

	/**
	 * The server's channels whose codes are listed, grouped in the order of the channel pages
	 * (cctv, tv, hd, digital, other), with their now/next programs.
	 */
	public static List<List<Channel>> getChannelData(BaseActivity activity, String path, String codes) {
		List<List<Channel>> groups = new ArrayList<List<Channel>>();
		// One list for each named group plus one for all other types, five in all, in channel page
		// order.
		for (int i = 0; i <= GROUP_TYPES.length; i++) {
			groups.add(new ArrayList<Channel>());
		}
		List<String> wanted = Arrays.asList((codes == null ? "" : codes).split(","));
		// Programs are cached before parsing, so withPrograms below can attach them.
		loadPrograms(codes);
		for (Channel c : parseChannels(ApiClient.get(path, new Object[] { "type", "operator_id" },
				new Object[] { "all", activity.getOperatorId() }))) {
			if (wanted.contains(c.code)) {
				// hd gives index 2, while a type outside the four gives -1 and goes to group 4.
				int group = Arrays.asList(GROUP_TYPES).indexOf(c.channelType);
				groups.get(group < 0 ? GROUP_TYPES.length : group).add(withPrograms(c));
			}
		}
		return groups;
	}

	/**
	 * Replaces the current home's channels with the operator's channel table (blocking). False
	 * when the server has no channels for it.
	 */
	public static boolean saveTomblie(String operatorId, Activity activity) {
		try {
			JSONArray array = new JSONArray(ApiClient.get("channel/tomblie",
					new Object[] { "operator_id" }, new Object[] { operatorId }));
			// An empty table leaves the home's current channels untouched.
			if (array.length() == 0) {
				return false;
			}
			String homeId = currentHomeId();
			Dao<Channel, Long> dao = getDao();
			// The home's rows are deleted before the new ones are created one by one. An exception
			// partway through is logged and returns false, leaving only the rows created so far.
			dao.delete(byHome(homeId));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Channel c = new Channel();
				c.code = o.optString("channel_code");
				c.name = o.optString("channel_name");
				c.channelNum = o.optString("channel_num");
				c.channelType = o.optString("channel_type");
				c.logo = o.optString("logo_url");
				c.remoteHomeId = homeId;
				dao.create(c);
				ChannelTvBusiness.save(c.code, o);
			}
			return true;
		} catch (Exception e) {
			Logger.error(e);
		}
		return false;
	}

	/**
	 * saveTomblie in the background; on success the operator becomes the current home's operator.
	 * The callback gets the result on the UI thread.
	 */
	public static void saveTomblie(final String operatorId, final String operatorName,
			final BaseActivity activity, final ResultCallback<Boolean> callback) {
		new AsyncTaskBase<Void, Void, Boolean>(activity, "正在加载频道......") {
			@Override
			protected Boolean doInBackground(Void... params) {
				// Runs the blocking overload on the worker thread, and saves the home's operator
				// only after the channels were replaced.
				boolean saved = saveTomblie(operatorId, activity);
				if (saved) {
					RemoteHome home = activity.getApp().getRemoteHome();
					home.operator_id = operatorId;
					home.operator_name = operatorName;
					activity.getApp().saveRemoteHome(home);
				}
				return saved;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				if (callback != null) {
					callback.onResult(result);
				}
			}
		}.execute();
	}

	/** Fetches the now/next programs of these channels into the cache; true if any came. */
	static boolean loadPrograms(String codes) {
		if (codes == null || codes.length() == 0) {
			return false;
		}
		try {
			JSONArray array = new JSONArray(ApiClient.get("program/now_next",
					new Object[] { "codes" }, new Object[] { codes }));
			// Programs are grouped by channel code in a local map first, so the shared cache is
			// locked only once.
			Map<String, List<Program>> fetched = new HashMap<String, List<Program>>();
			for (int i = 0; i < array.length(); i++) {
				// with the program's channel and wiki, which the program detail opens with
				Program p = NetworkDataBusiness.parseProgram(array.getJSONObject(i));
				// A code that appears several times collects all its programs in one list, in
				// server order.
				if (!fetched.containsKey(p.code)) {
					fetched.put(p.code, new ArrayList<Program>());
				}
				fetched.get(p.code).add(p);
			}
			synchronized (programs) {
				// putAll replaces the lists of the fetched codes and keeps cached entries for all
				// other codes.
				programs.putAll(fetched);
			}
			return !fetched.isEmpty();
		} catch (Exception e) {
			Logger.error(e);
		}
		return false;
	}

	static List<Channel> parseChannels(String json) {
		List<Channel> list = new ArrayList<Channel>();
		try {
			// A parse error stops the loop and returns the channels parsed so far, possibly none.
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				Channel c = new Channel();
				fill(array.getJSONObject(i), c);
				// ctv is set from ChannelTvBusiness.save, which runs for every parsed channel.
				c.ctv = ChannelTvBusiness.save(c.code, array.getJSONObject(i));
				list.add(c);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		return list;
	}

	/** Copies the object's plain values into the public String, int and boolean fields of the same name. */
	static void fill(JSONObject o, Object target) throws IllegalAccessException {
		for (Field f : target.getClass().getFields()) {
			// Missing keys and JSON nulls leave the field's current value.
			if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) || !o.has(f.getName())
					|| o.isNull(f.getName())) {
				continue;
			}
			// Types other than String, int and boolean, such as long, are skipped; a JSON number
			// read into a String field is stored as its text by optString.
			if (f.getType() == String.class) {
				f.set(target, o.optString(f.getName()));
			} else if (f.getType() == int.class) {
				f.setInt(target, o.optInt(f.getName()));
			} else if (f.getType() == boolean.class) {
				f.setBoolean(target, o.optBoolean(f.getName()));
			}
		}
	}

	private static boolean eq(String a, String b) {
		// Two nulls count as equal, and null against a value does not.
		return a == null ? b == null : a.equals(b);
	}
}
