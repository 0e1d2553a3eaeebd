/*
 * Serves the program guide's lists by a numeric request type. getDataDailog and getDataNotDailog
 * start a background task, with or without a progress dialog, and getData makes the blocking
 * request for the type and shapes the result into a list, a map or a single Program. Failures
 * become null, which the callback gets on the UI thread.
 */
package com.soldania.epg.android.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import android.content.Context;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.ProgramSubject;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.task.AsyncTaskBase;

/**
 * The program guide's lists by request type:
 * 0 tag -> Map {current, next} of programs; 1 -> today's recommended programs; 2 wikiId -> the
 * wiki's detail as a Program; 3 tag -> the tag's programs (current then next); 4 -> the subject
 * tiles (ProgramSubject); 5 -> the programs on air now; 6 channel codes -> those channels'
 * programs on air now. The callback gets null when the request fails.
 */
public class NetWorkBusinesssNew {

	/** Loads in the background behind a progress dialog. */
	@SuppressWarnings("rawtypes")
	public static void getDataDailog(Context context, int type, ResultCallback callback, String... args) {
		// Shows the shared LOADING text while the task runs.
		load(context, NetworkDataBusiness.LOADING, type, callback, args);
	}

	/** Loads in the background without a dialog. */
	@SuppressWarnings("rawtypes")
	public static void getDataNotDailog(Context context, int type, ResultCallback callback, String arg) {
		// A null message means AsyncTaskBase is given no dialog text; only the single arg is
		// passed on.
		load(context, null, type, callback, arg);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void load(Context context, String message, final int type, final ResultCallback callback,
			final String... args) {
		new AsyncTaskBase<Void, Void, Object>(context, message) {
			@Override
			protected Object doInBackground(Void... params) {
				// Only the first argument is used; with none, the request gets "".
				return getData(type, args.length > 0 ? args[0] : "");
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				callback.onResult(result);
			}
		}.execute();
	}

	static Object getData(int type, String arg) {
		try {
			switch (type) {
			case 0:
			// Types 0 and 3 make the same program/tag request and differ only in how the two
			// arrays are returned.
			case 3: {
				JSONObject json = new JSONObject(ApiClient.get("program/tag", new Object[] { "tag" }, new Object[] { arg }));
				List<Program> current = NetworkDataBusiness.parsePrograms(json.getJSONArray("current").toString());
				List<Program> next = NetworkDataBusiness.parsePrograms(json.getJSONArray("next").toString());
				if (type == 3) {
					// Type 3 answers one flat list: all current programs followed by all next
					// ones.
					current.addAll(next);
					return current;
				}
				HashMap<String, List<Program>> map = new HashMap<String, List<Program>>();
				map.put("current", current);
				map.put("next", next);
				return map;
			}
			case 1:
				return list(ApiClient.get("program/recommend", new Object[] {}, new Object[] {}));
			case 2:
				return NetworkDataBusiness.loadProgramDetail("wiki/show", arg, null);
			case 4: {
				ArrayList<ProgramSubject> subjects = NetworkDataBusiness.parseList(
						ApiClient.get("program/subject", new Object[] {}, new Object[] {}), ProgramSubject.class);
				// No subjects, or a failed parse, answers null rather than an empty list.
				return subjects.size() == 0 ? null : subjects;
			}
			case 5:
				return list(ApiClient.get("program/onair", new Object[] {}, new Object[] {}));
			case 6:
				return list(ApiClient.get("program/random", new Object[] { "codes" }, new Object[] { arg }));
			default:
				// An unknown type answers null, the same as a failed request.
				return null;
			}
		} catch (Exception e) {
			Logger.error(e);
			return null;
		}
	}

	private static ArrayList<Program> list(String json) {
		// An empty response becomes null; otherwise parsePrograms answers the programs it could
		// parse, which may be none.
		return json.length() == 0 ? null : NetworkDataBusiness.parsePrograms(json);
	}
}
