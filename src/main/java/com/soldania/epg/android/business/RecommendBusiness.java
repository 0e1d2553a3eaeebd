/*
 * Fetches the recommended programs for a tag on a background task and hands the parsed list to the
 * callback.
 */
package com.soldania.epg.android.business;

import java.util.ArrayList;

import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.task.AsyncTaskBase;

/**
 * Today's recommended programs ("今日看点"), each at its next airing.
 */
public class RecommendBusiness {

	public static void getRecomData(final String tag, final ResultCallback<ArrayList<Program>> callback) {
		new AsyncTaskBase<Void, Void, ArrayList<Program>>() {
			@Override
			protected ArrayList<Program> doInBackground(Void... params) {
				// The tag is sent as the request's only parameter, and the response is parsed on
				// the worker side, so the callback receives ready Program objects.
				return NetworkDataBusiness.parsePrograms(ApiClient.get("program/recommend", new Object[] { "tag" },
						new Object[] { tag }));
			}

			@Override
			protected void onPostExecute(ArrayList<Program> result) {
				super.onPostExecute(result);
				// Called without a null check, so callers must pass a callback.
				callback.onResult(result);
			}
		}.execute();
	}
}
