/*
 * Fetches the user's tracked programs and groups them by the day they start. load does the
 * blocking request and grouping, and getProgramList runs it in a background task behind the
 * loading dialog before handing the map to the callback on the UI thread. Each track also gets a
 * play status computed against the current time.
 */
package com.soldania.epg.android.business;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.ProgramTrack;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.util.TimeUtil;

/**
 * The user's tracked programs ("我的节目单"), by air date.
 */
public class MyProgramBusiness {

	/**
	 * Answers a map from the air date (yyyyMMdd as a number, so keys sort by date) to the tracks
	 * airing that day; empty when there are none. The first track of each wiki in a day is flagged
	 * isShowGroup.
	 */
	public static void getProgramList(BaseActivity activity, final String userId,
			final ResultCallback<HashMap<Integer, ArrayList<ProgramTrack>>> callback) {
		new AsyncTaskBase<Void, Void, HashMap<Integer, ArrayList<ProgramTrack>>>(activity, NetworkDataBusiness.LOADING) {
			@Override
			protected HashMap<Integer, ArrayList<ProgramTrack>> doInBackground(Void... params) {
				// The request, parsing and grouping all run here, off the UI thread.
				return load(userId);
			}

			@Override
			protected void onPostExecute(HashMap<Integer, ArrayList<ProgramTrack>> result) {
				super.onPostExecute(result);
				callback.onResult(result);
			}
		}.execute();
	}

	/**
	 * Blocking: makes the request and builds the day map; tracks whose start or end time does not
	 * parse are left out.
	 */
	static HashMap<Integer, ArrayList<ProgramTrack>> load(String userId) {
		HashMap<Integer, ArrayList<ProgramTrack>> map = new HashMap<Integer, ArrayList<ProgramTrack>>();
		ArrayList<ProgramTrack> tracks = NetworkDataBusiness.parseList(
				ApiClient.get("program_track/index", new Object[] { "user_id" }, new Object[] { userId }), ProgramTrack.class);
		Set<String> shown = new HashSet<String>();
		// Taken once, so every track is judged against the same instant.
		long now = System.currentTimeMillis();
		for (ProgramTrack t : tracks) {
			Date start = TimeUtil.parseDate(t.start_time);
			Date end = TimeUtil.parseDate(t.end_time);
			if (start == null || end == null) {
				continue;
			}
			// Before start is unplay, from end on is played, and in between is playing; a track
			// ending exactly now counts as played.
			t.play_status = now < start.getTime() ? "unplay" : now >= end.getTime() ? "played" : "playing";
			// start_time must begin with a yyyy-MM-dd date: its first ten characters with the
			// dashes removed give the integer yyyyMMdd used as the day key.
			int key = Integer.parseInt(t.start_time.substring(0, 10).replace("-", ""));
			if (!map.containsKey(key)) {
				map.put(key, new ArrayList<ProgramTrack>());
			}
			// The seen-set spans all days, so the day key is joined with wiki_id; add returns true
			// only the first time, which flags just the first track of a wiki on each day.
			t.isShowGroup = shown.add(key + t.wiki_id);
			map.get(key).add(t);
		}
		return map;
	}
}
