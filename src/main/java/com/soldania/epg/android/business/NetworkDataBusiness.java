/*
 * Reads places, channels, programs, wikis and box models from the web API and turns the JSON into
 * entity objects. parsePrograms and parseProgram build Programs, merge in locally stored channel
 * numbers and live ids, and let fillProgram work out display times, play status and progress from
 * the current clock. The callback methods wrap the blocking loaders in AsyncTaskBase so requests
 * run in the background and results reach the callback in onPostExecute. Several results use null
 * or an empty list for a failed request, and getWeekData also writes the now-playing index into
 * the shared AppConstants.
 */
package com.soldania.epg.android.business;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Context;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.City;
import com.soldania.epg.android.entity.DeviceBrand;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.Province;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.entity.Wiki;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.util.JsonParser;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.TimeUtil;

/**
 * Reads places, channels, programs, wikis and set-top-box models from the web API, and sends
 * feedback and applications. The callback forms fetch in the background and answer on the UI
 * thread; an empty result stands for a failed request.
 */
public class NetworkDataBusiness {

	/**
	 * Progress dialog text also used by the other business classes.
	 */
	static final String LOADING = "正在获取数据列表......";

	/** Fills a Program's computed fields: id, startDate/endDate (HH:mm), play_status, progress. */
	public static Program fillProgram(Program p) {
		// The id joins the channel code and start time; String.valueOf turns a null code into
		// "null" instead of failing.
		p.id = String.valueOf(p.code) + p.start_time;
		SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.CHINA);
		Date start = TimeUtil.parseDate(p.start_time);
		Date end = TimeUtil.parseDate(p.end_time);
		// If either time does not parse, the times, status and progress stay as they were.
		if (start != null && end != null) {
			long now = System.currentTimeMillis();
			p.startMilis = start.getTime();
			p.startDate = clock.format(start);
			p.endDate = clock.format(end);
			if (now < start.getTime()) {
				p.play_status = "unplay";
				p.progress = 0;
			} else if (now >= end.getTime()) {
				p.play_status = "played";
				p.progress = 100;
			} else {
				p.play_status = "playing";
				// Percent of the slot already played: a 20:00–21:00 program at 20:15 gives 15 min
				// × 100 / 60 min = 25; Math.max stops a zero-length slot from dividing by zero.
				p.progress = (int) ((now - start.getTime()) * 100 / Math.max(1, end.getTime() - start.getTime()));
			}
		}
		return p;
	}

	/** A Program from one API program object, with its wiki and channel. */
	public static Program parseProgram(JSONObject json) throws Exception {
		Program p = new JsonParser<Program>().parse(json, Program.class);
		// optJSONObject is null when the key is missing or not an object, so a program without a
		// wiki or channel still parses.
		if (json.optJSONObject("wiki") != null) {
			p.wiki = new JsonParser<Wiki>().parse(json.getJSONObject("wiki"), Wiki.class);
		}
		if (json.optJSONObject("channel") != null) {
			p.channel = new JsonParser<Channel>().parse(json.getJSONObject("channel"), Channel.class);
			// Local lookups are best effort: any failure leaves the server's channel number and a
			// null ctv.
			try {
				// The number the user's operator gives the channel, when it is stored here.
				Channel local = ChannelBusiness.getChannelByCode(p.channel.code);
				if (local != null && local.channelNum != null) {
					p.channel.channelNum = local.channelNum;
				}
				// Null when no live ids are stored for the channel.
				p.channel.ctv = ChannelTvBusiness.getChannelTvByCode(p.channel.code);
			} catch (Exception e) {
				// no channel table yet
			}
		}
		return fillProgram(p);
	}

	public static ArrayList<Program> parsePrograms(String json) {
		ArrayList<Program> list = new ArrayList<Program>();
		try {
			// A parse error stops the loop, so the caller gets the programs parsed before it,
			// possibly none.
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				list.add(parseProgram(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		return list;
	}

	/** The wiki's detail (wiki/show) copied into program, or into a new Program when it is null. */
	public static Program loadProgramDetail(String path, String wikiId, Program program) {
		try {
			JSONObject json = new JSONObject(ApiClient.get(path, new Object[] { "wiki_id" }, new Object[] { wikiId }));
			// A response without a wiki object answers null, the same as a failed request.
			if (!json.has("wiki")) {
				return null;
			}
			// The detail fields sit at the top level of the response, and the wiki is parsed
			// separately below.
			Program detail = new JsonParser<Program>().parse(json, Program.class);
			Wiki wiki = new JsonParser<Wiki>().parse(json.getJSONObject("wiki"), Wiki.class);
			if (program == null) {
				program = detail;
				// fillProgram is not called on this path, so a fresh Program gets an empty id.
				program.id = "";
			} else {
				// An existing program keeps its own time, channel and status and takes only the
				// descriptive and count fields from the detail.
				program.model = detail.model;
				program.release = detail.release;
				program.episodes = detail.episodes;
				program.runtime = detail.runtime;
				program.tags = detail.tags;
				program.director = detail.director;
				program.starring = detail.starring;
				program.country = detail.country;
				program.content = detail.content;
				program.writer = detail.writer;
				program.comment_count = detail.comment_count;
				program.play_count = detail.play_count;
				program.track_count = detail.track_count;
			}
			program.wiki = wiki;
			return program;
		} catch (Exception e) {
			Logger.error(e);
			return null;
		}
	}

	public static void getProgramDetail(final String path, final String wikiId, int code, final Program program,
			final ResultCallback<Program> callback) {
		new AsyncTaskBase<Void, Void, Program>() {
			@Override
			protected Program doInBackground(Void... params) {
				// Fills the program passed in on the background thread, so the caller's object
				// changes before the callback runs.
				return loadProgramDetail(path, wikiId, program);
			}

			@Override
			protected void onPostExecute(Program result) {
				super.onPostExecute(result);
				callback.onResult(result);
			}
		}.execute();
	}

	/**
	 * One day of a channel's week guide. args = {channel code, day 1..7 (Monday first), Channel}.
	 * Answers {page: day, date: programs}; on the selected day it also sets
	 * AppConstants.currentProgramIndex to the program now on air.
	 */
	public static void getWeekData(BaseActivity activity, final String path, int code, final Object[] args,
			final int selectedDay, final ResultCallback<HashMap<String, Object>> callback) {
		new AsyncTaskBase<Void, Void, HashMap<String, Object>>(activity) {
			@Override
			protected HashMap<String, Object> doInBackground(Void... params) {
				// String.valueOf lets args[1] be an Integer or a String.
				int day = Integer.parseInt(String.valueOf(args[1]));
				ArrayList<Program> programs = parsePrograms(ApiClient.get(path, new Object[] { "code", "day" },
						new Object[] { args[0], args[1] }));
				for (int i = 0; i < programs.size(); i++) {
					// When a Channel is passed as the third argument, it is attached to every
					// program of the day.
					if (args.length > 2 && args[2] instanceof Channel) {
						programs.get(i).channel = (Channel) args[2];
					}
					// Only the selected day sets the index; if several programs are playing, the
					// last one wins. The field is shared static state written from the background
					// thread.
					if (day == selectedDay && "playing".equals(programs.get(i).play_status)) {
						AppConstants.currentProgramIndex = i;
					}
				}
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("page", day);
				map.put("date", programs);
				return map;
			}

			@Override
			protected void onPostExecute(HashMap<String, Object> result) {
				super.onPostExecute(result);
				callback.onResult(result);
			}
		}.execute();
	}

	/**
	 * Lists by path: location/province (no args: provinces; {provinceId}: its cities),
	 * channel/list {type[, province, city]} with the current home's operator_id, box_brand {type},
	 * box_model {type, brandId}.
	 */
	public static void getData(BaseActivity activity, final String path, int code, final String[] args,
			final ResultCallback<List<?>> callback) {
		new AsyncTaskBase<Void, Void, List<?>>(activity, LOADING) {
			@Override
			protected List<?> doInBackground(Void... params) {
				return loadList(path, args);
			}

			@Override
			protected void onPostExecute(List<?> result) {
				super.onPostExecute(result);
				callback.onResult(result);
			}
		}.execute();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	static List<?> loadList(String path, String[] args) {
		String[] names;
		Class type;
		if (path.startsWith("location")) {
			names = new String[] { "province_id" };
			// For location paths, no args lists provinces and a province id lists its cities.
			type = args.length == 0 ? Province.class : City.class;
		} else if (path.startsWith("channel")) {
			names = new String[] { "type", "province", "city" };
			type = Channel.class;
		} else if (path.equals("box_brand")) {
			names = new String[] { "type" };
			type = DeviceBrand.class;
		} else {
			names = new String[] { "type", "brand_id" };
			type = RemoteModel.class;
		}
		// Extra args beyond the known names are dropped, and fewer args send fewer parameters:
		// channel/list with {type} sends only type.
		Object[] values = new Object[Math.min(args.length, names.length)];
		System.arraycopy(args, 0, values, 0, values.length);
		Object[] keys = new Object[values.length];
		System.arraycopy(names, 0, keys, 0, keys.length);
		// That example then becomes keys {type, operator_id}, with the operator id taken from the
		// current remote home.
		if (type == Channel.class) { // numbered as the current home's operator numbers them
			keys = Arrays.copyOf(keys, keys.length + 1);
			// values is grown to the new keys length, so the two arrays stay paired by position.
			values = Arrays.copyOf(values, keys.length);
			keys[keys.length - 1] = "operator_id";
			values[keys.length - 1] = EpgApplication.getInstance().getRemoteHome().operator_id;
		}
		return parseList(ApiClient.get(path, keys, values), type);
	}

	/**
	 * Generic list parser: a bad response or item stops it, and it answers the items parsed so
	 * far, possibly none.
	 */
	static <T> ArrayList<T> parseList(String json, Class<T> type) {
		ArrayList<T> list = new ArrayList<T>();
		try {
			JSONArray array = new JSONArray(json);
			JsonParser<T> parser = new JsonParser<T>();
			for (int i = 0; i < array.length(); i++) {
				list.add(parser.parse(array.getJSONObject(i), type));
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		return list;
	}

	/** Every set-top-box model with its remote codes. */
	public static void getAllBoxModels(BaseActivity activity, ResultCallback<ArrayList<RemoteModel>> callback) {
		loadModels(activity, "box_model/all", new Object[] {}, new Object[] {}, callback);
	}

	/** The set-top-box models the operator hands out. */
	public static void getOperatorBoxModels(BaseActivity activity, String operatorId, ResultCallback<ArrayList<RemoteModel>> callback) {
		loadModels(activity, "box_model/operator", new Object[] { "operator_id" }, new Object[] { operatorId }, callback);
	}

	private static void loadModels(BaseActivity activity, final String path, final Object[] names, final Object[] values,
			final ResultCallback<ArrayList<RemoteModel>> callback) {
		new AsyncTaskBase<Void, Void, ArrayList<RemoteModel>>(activity, LOADING) {
			@Override
			protected ArrayList<RemoteModel> doInBackground(Void... params) {
				ArrayList<RemoteModel> list = parseList(ApiClient.get(path, names, values), RemoteModel.class);
				// An empty list becomes null, so the callback cannot tell "no models" from a
				// failed request.
				return list.size() == 0 ? null : list;
			}

			@Override
			protected void onPostExecute(ArrayList<RemoteModel> result) {
				super.onPostExecute(result);
				callback.onResult(result);
			}
		}.execute();
	}

	/** The model's remote codes (JSON with "name" and one code per key), "" on failure. */
	public static String getRemote(Context context, String modelId) {
		return ApiClient.get("box_model/remote", new Object[] { "model_id" }, new Object[] { modelId });
	}

	/** Sends an application for a remote box; the callback gets "true" when it was taken. */
	public static void getApply(BaseActivity activity, final String name, final String phone, final String address,
			final String tv, final String model, final String operator, final ResultCallback<String> callback) {
		new AsyncTaskBase<Void, Void, String>(activity, LOADING) {
			@Override
			protected String doInBackground(Void... params) {
				// The raw response body goes to the callback; per the doc above, "true" means the
				// application was taken.
				return ApiClient.post("apply", new Object[] { "name", "phone", "address", "tv", "model", "operator" },
						new Object[] { name, phone, address, tv, model, operator });
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				callback.onResult(result);
			}
		}.execute();
	}

	/** Sends the user's feedback; waits for the answer off the UI thread. */
	public static boolean feedback(Activity activity, final String content) {
		// The stored user id, or "" when none is saved.
		final String userId = PreferenceUtil.getString("X-Mz-Userid", "", activity);
		// A one-element array lets the worker thread hand its result back to this method.
		final String[] result = { "" };
		Thread thread = new Thread() {
			@Override
			public void run() {
				result[0] = ApiClient.post("feedback", new Object[] { "user_id", "content" },
						new Object[] { userId, content });
			}
		};
		thread.start();
		try {
			// Blocks the calling thread for up to 20 s; on timeout result[0] is still "", so the
			// method answers false even if the post later goes through.
			thread.join(20000);
		} catch (InterruptedException e) {
			Logger.error(e);
		}
		return "true".equals(result[0]);
	}
}
