/*
 * Builds the two program groups of a tag tab in the background from the request type 0 map of
 * NetWorkBusinesssNew. A missing or empty group is replaced by a single blank Program, so the list
 * always has two groups to show, and the result is tagged with the tab index so the callback can
 * tell which page it belongs to.
 */
package com.soldania.epg.android.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.task.AsyncTaskBase;

/**
 * The programs of one tag (category) tab: group 0 on air now, group 1 starting soon.
 */
public class ProgramBusiness {

	/**
	 * Answers {page: tab, date: List of two program lists}. An empty group holds one Program with
	 * an empty id, which the list shows as "暂无数据".
	 */
	public static void getTagDataAndNext(final String tag, final int tab, final ResultCallback<HashMap<String, Object>> callback) {
		new AsyncTaskBase<Void, Void, HashMap<String, Object>>() {
			@SuppressWarnings("unchecked")
			@Override
			protected HashMap<String, Object> doInBackground(Void... params) {
				// Type 0 answers the {current, next} map, or null when the request fails.
				Map<String, List<Program>> data = (Map<String, List<Program>>) NetWorkBusinesssNew.getData(0, tag);
				List<List<Program>> groups = new ArrayList<List<Program>>();
				for (String key : new String[] { "current", "next" }) {
					// A failed request and an empty group are treated the same.
					List<Program> group = data == null ? null : data.get(key);
					if (group == null || group.size() == 0) {
						group = new ArrayList<Program>();
						// The placeholder is a new Program with an empty id, which the list treats
						// as "no data".
						group.add(new Program());
					}
					groups.add(group);
				}
				HashMap<String, Object> map = new HashMap<String, Object>();
				// The tab index goes back with the data so the callback can place it on the right
				// page.
				map.put("page", tab);
				map.put("date", groups);
				return map;
			}

			@Override
			protected void onPostExecute(HashMap<String, Object> result) {
				super.onPostExecute(result);
				callback.onResult(result);
			}
		}.execute();
	}
}
