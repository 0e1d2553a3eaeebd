/*
 * Fetches a wiki's programs on a background task and groups them by weekday before handing the map
 * to the callback.
 */
package com.soldania.epg.android.business;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.util.TimeUtil;

/**
 * A wiki's airings this week, by day.
 */
public class WikiBusiness {

	/**
	 * Answers a map from day (1 = Monday ... 7 = Sunday) to that day's airings; every day is
	 * present, possibly empty. The first airing of each day is flagged isShowGroup.
	 */
	public static void getWikiData(final String wikiId, final ResultCallback<HashMap<Integer, ArrayList<Program>>> callback) {
		new AsyncTaskBase<Void, Void, HashMap<Integer, ArrayList<Program>>>() {
			@Override
			protected HashMap<Integer, ArrayList<Program>> doInBackground(Void... params) {
				return groupByDay(NetworkDataBusiness.parsePrograms(ApiClient.get("wiki/wikiprogram",
						new Object[] { "wiki_id" }, new Object[] { wikiId })));
			}

			@Override
			protected void onPostExecute(HashMap<Integer, ArrayList<Program>> result) {
				super.onPostExecute(result);
				callback.onResult(result);
			}
		}.execute();
	}

	static HashMap<Integer, ArrayList<Program>> groupByDay(ArrayList<Program> programs) {
		HashMap<Integer, ArrayList<Program>> map = new HashMap<Integer, ArrayList<Program>>();
		// An empty list gives an empty map, without the seven day keys.
		if (programs.size() == 0) {
			return map;
		}
		for (int i = 1; i < 8; i++) {
			map.put(i, new ArrayList<Program>());
		}
		Calendar calendar = Calendar.getInstance();
		for (Program p : programs) {
			Date start = TimeUtil.parseDate(p.start_time);
			// Programs whose start time cannot be parsed are left out of every day.
			if (start == null) {
				continue;
			}
			// One Calendar is reused, and setTime resets it for each program.
			calendar.setTime(start);
			int day = calendar.get(Calendar.DAY_OF_WEEK);
			// Calendar counts Sunday as 1 through Saturday as 7, so Sunday maps to 7, Monday (2)
			// to 1 and Saturday (7) to 6.
			day = day == Calendar.SUNDAY ? 7 : day - 1;
			// The flag follows input order: the first program listed for a day gets it, whether or
			// not it airs earliest.
			p.isShowGroup = map.get(day).size() == 0;
			map.get(day).add(p);
		}
		return map;
	}
}
