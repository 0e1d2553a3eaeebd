package com.soldania.epg.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

/**
 * A stand-in for the program guide's web API (not the real service): a small HTTP server on
 * 127.0.0.1 written from the app's callers. It answers from its data file standin-data.json
 * (places, operators, channels, wikis, daily schedules laid over the current week, set-top-box
 * brands and models) and from what clients send while it runs (users, comments, favourites,
 * tracked programs, feedback, applications, statistics). Every image URL gets one placeholder PNG.
 * Parameters come from the query string or a form body. Paths:
 * location/province [province_id] -> [{id,name}] (cities when province_id is given);
 * location/operator [city] -> [{id,name}];
 * channel/list [type(cctv|tv|hd|digital|other|local|all),province,city,operator_id] -> [channel] (with
 * live_config and, from it, the live ids pptvId, sohuId, topwayId);
 * channel/tomblie operator_id -> [{channel_code,channel_name,channel_num,channel_type,logo_url,tombile_code,
 * pptvId,sohuId,topwayId}];
 * channel/show code [day 1..7, Monday first; default today] -> [program];
 * program/now_next codes -> [program] (current then next, per channel);
 * program/tag tag -> {current:[program],next:[program]}; program/recommend -> [program];
 * program/subject -> [{title,cover}]; program/onair -> [program]; program/random [codes] -> [program];
 * wiki/show wiki_id -> program with wiki detail; wiki/wikiprogram wiki_id -> [program] of the week;
 * comments/addcomment|list|my_list; channel_favorites/index|check|add|delete;
 * program_track/check|add|delete|index; user/login|info|state|register|password|update|avatar;
 * user/passport (HTML sign-in page, sets cookie mz_userid); feedback; apply; remote_user/index;
 * analytics/program_action; box_brand type; box_model type,brand_id; box_model/operator
 * operator_id; box_model/all; box_model/remote model_id -> the model's remote JSON.
 * Start: java stubs/server/com/soldania/epg/stub/StandInServer.java [port]
 */
public class StandInServer {

	private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
	private static String base;
	private static Map<String, Object> data;
	private static final Map<String, List<Map<String, Object>>> kept = new HashMap<>();

	/** Starts the server once on an ephemeral port, points ApiClient at it and returns its URL. */
	public static synchronized String start() {
		if (base == null) {
			base = serve(0);
			try {
				Class.forName("com.soldania.epg.android.net.ApiClient").getMethod("setBaseUrl", String.class)
						.invoke(null, base);
			} catch (Exception e) {
				// run without the app on the class path
			}
		}
		return base;
	}

	public static void main(String[] args) {
		System.out.println("stand-in API at " + serve(args.length > 0 ? Integer.parseInt(args[0]) : 8123));
	}

	/** What clients sent under one name (users, comments, favorites, tracks, feedback, ...). */
	public static synchronized List<Map<String, Object>> kept(String name) {
		return kept.computeIfAbsent(name, k -> new ArrayList<>());
	}

	@SuppressWarnings("unchecked")
	private static String serve(int port) {
		try {
			data = (Map<String, Object>) new Json(new String(readData(), StandardCharsets.UTF_8)).value();
			for (Object u : list("users")) kept("users").add((Map<String, Object>) u);
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", StandInServer::handle);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stand-in");
				t.setDaemon(true);
				return t;
			}));
			server.start();
			return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static byte[] readData() throws Exception {
		InputStream in = StandInServer.class.getResourceAsStream("standin-data.json");
		if (in != null) return in.readAllBytes();
		String dir = "stubs/server/com/soldania/epg/stub/";
		File f = new File(System.getProperty("standin.data", dir + "standin-data.json"));
		if (!f.exists()) f = new File(System.getProperty("user.dir"), dir + "standin-data.json");
		return Files.readAllBytes(f.toPath());
	}

	private static void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
			Map<String, String> p = new HashMap<>();
			parse(ex.getRequestURI().getRawQuery(), p);
			parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			String host = ex.getRequestHeaders().getFirst("Host");
			String url = "http://" + (host != null ? host : "127.0.0.1") + "/";
			byte[] body;
			String type = "application/json; charset=utf-8";
			if (path.startsWith("images/") || path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
				body = image(path);
				type = "image/png";
			} else if (path.equals("user/passport")) {
				body = passport(ex, p).getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			} else {
				Object r;
				synchronized (StandInServer.class) {
					r = answer(path, p);
				}
				if (r == null) {
					ex.sendResponseHeaders(404, -1);
					ex.close();
					return;
				}
				body = (r instanceof String ? (String) r : Json.write(r, url)).getBytes(StandardCharsets.UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		}
		ex.close();
	}

	private static void parse(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
		}
	}

	private static String dec(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static synchronized byte[] image(String path) {
		for (Map<String, Object> u : kept("users"))
			if (path.equals("images/avatar/" + u.get("id") + ".jpg") && u.get("avatar_data") != null)
				return Base64.getMimeDecoder().decode((String) u.get("avatar_data"));
		return PNG;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(String key) {
		return (List<Object>) data.get(key);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> find(String key, String field, Object value) {
		for (Object o : key.startsWith("+") ? (List<Object>) (List<?>) kept(key.substring(1)) : list(key))
			if (value != null && value.equals(((Map<String, Object>) o).get(field))) return (Map<String, Object>) o;
		return null;
	}

	private static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private static Map<String, Object> ok(boolean success, String failMessage) {
		return success ? obj("success", "true") : obj("message", failMessage);
	}

	@SuppressWarnings("unchecked")
	private static Object answer(String path, Map<String, String> p) {
		String uid = p.getOrDefault("user_id", "");
		Map<String, Object> user = find("+users", "id", uid);
		switch (path) {
		case "location/province": {
			if (p.get("province_id") == null) return list("provinces").stream()
					.map(o -> obj("id", ((Map<?, ?>) o).get("id"), "name", ((Map<?, ?>) o).get("name"))).toArray();
			Map<String, Object> pr = find("provinces", "id", p.get("province_id"));
			return pr == null ? new ArrayList<>() : pr.get("cities");
		}
		case "location/operator": {
			List<Object> r = new ArrayList<>();
			for (Object o : list("operators")) {
				Map<String, Object> op = (Map<String, Object>) o;
				if (p.get("city") == null || ((List<Object>) op.get("cities")).contains(p.get("city")))
					r.add(obj("id", op.get("id"), "name", op.get("name")));
			}
			return r;
		}
		case "channel/list": {
			String t = p.getOrDefault("type", "all");
			List<Object> r = new ArrayList<>();
			for (Object o : list("channels")) {
				Map<String, Object> c = (Map<String, Object>) o;
				boolean local = "other".equals(c.get("channelType"));
				if (t.isEmpty() || t.equals("all") || t.equals(c.get("channelType"))
						|| t.equals("local") && local && (p.get("province") == null || p.get("province").equals(c.get("province"))
						|| p.get("province").equals(((Map<?, ?>) find("provinces", "id", c.get("province"))).get("name"))))
					r.add(channel(c, p.get("operator_id")));
			}
			return r;
		}
		case "channel/tomblie": {
			List<Object> r = new ArrayList<>();
			for (Object o : list("channels")) {
				Map<String, Object> c = channel((Map<String, Object>) o, p.get("operator_id"));
				r.add(obj("channel_code", c.get("code"), "channel_name", c.get("name"), "channel_num", c.get("channelNum"),
						"channel_type", c.get("channelType"), "logo_url", c.get("logo"), "tombile_code", c.get("channelNum"),
						"pptvId", c.get("pptvId"), "sohuId", c.get("sohuId"), "topwayId", c.get("topwayId")));
			}
			return r;
		}
		case "channel/show": {
			Map<String, Object> c = find("channels", "code", p.get("code"));
			return c == null ? new ArrayList<>() : day(c, p.containsKey("day") ? Integer.parseInt(p.get("day")) : today());
		}
		case "program/now_next": {
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> c : channels(p.get("codes"))) {
				List<Map<String, Object>> ps = ahead(c);
				for (int i = 0; i < ps.size(); i++)
					if (playing(ps.get(i))) {
						r.add(ps.get(i));
						if (i + 1 < ps.size()) r.add(ps.get(i + 1));
					}
			}
			return r;
		}
		case "program/onair":
		case "program/random": {
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> c : channels(p.get("codes")))
				for (Map<String, Object> pr : ahead(c))
					if (playing(pr)) r.add(pr);
			return r;
		}
		case "program/tag": {
			List<Object> cur = new ArrayList<>(), next = new ArrayList<>();
			String now = TIME.format(new Date()), end = TIME.format(new Date(System.currentTimeMillis() + 6 * 3600000L));
			for (Map<String, Object> c : channels(null))
				for (Map<String, Object> pr : ahead(c))
					if (((String) find("wikis", "id", pr.get("wiki_id")).get("tags")).contains(p.getOrDefault("tag", "")))
						if (playing(pr)) cur.add(pr);
						else if (((String) pr.get("start_time")).compareTo(now) > 0 && ((String) pr.get("start_time")).compareTo(end) < 0)
							next.add(pr);
			return obj("current", cur, "next", next);
		}
		case "program/recommend": {
			List<Object> r = new ArrayList<>();
			String now = TIME.format(new Date());
			for (Object w : list("recommend")) {
				Map<String, Object> best = null;
				for (Map<String, Object> c : channels(null))
					for (Map<String, Object> pr : ahead(c))
						if (w.equals(pr.get("wiki_id")) && ((String) pr.get("end_time")).compareTo(now) > 0
								&& (best == null || ((String) pr.get("start_time")).compareTo((String) best.get("start_time")) < 0))
							best = pr;
				if (best != null) r.add(best);
			}
			return r;
		}
		case "program/subject":
			return list("subjects");
		case "wiki/show": {
			Map<String, Object> w = find("wikis", "id", p.get("wiki_id"));
			if (w == null) return obj();
			Map<String, Object> r = new LinkedHashMap<>(w);
			r.putAll(counts(w.get("id")));
			r.put("name", w.get("title"));
			r.put("wiki_id", w.get("id"));
			r.put("wiki_title", w.get("title"));
			r.put("wiki", wiki(w));
			return r;
		}
		case "wiki/wikiprogram": {
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> c : channels(null))
				for (Map<String, Object> pr : week(c))
					if (pr.get("wiki_id").equals(p.get("wiki_id"))) r.add(pr);
			r.sort(Comparator.comparing(o -> (String) ((Map<?, ?>) o).get("start_time")));
			return r;
		}
		case "comments/addcomment": {
			boolean ok = find("wikis", "id", p.get("wiki_id")) != null && !p.getOrDefault("content", "").trim().isEmpty();
			if (ok) kept("comments").add(0, obj("wiki_id", p.get("wiki_id"), "user_id", uid, "parent_id", p.get("parent_id"),
					"comment", p.get("content"), "share", p.get("share"), "time", TIME.format(new Date())));
			return obj("status", ok, "share_status", p.getOrDefault("share", "").isEmpty() ? 0 : 1);
		}
		case "comments/list": {
			List<Object> all = new ArrayList<>();
			for (Map<String, Object> c : kept("comments"))
				if (c.get("wiki_id").equals(p.get("wiki_id"))) {
					Map<String, Object> u = find("+users", "id", c.get("user_id"));
					all.add(obj("comment", c.get("comment"), "time", c.get("time"), "nickname", u == null ? "游客" : u.get("nick_name"),
							"avatar", u == null ? "images/avatar/guest.png" : u.get("avatar")));
				}
			int num = Integer.parseInt(p.getOrDefault("num", "10")), page = Integer.parseInt(p.getOrDefault("page", "1"));
			int from = Math.min(all.size(), (page - 1) * num);
			return obj("datas", all.subList(from, Math.min(all.size(), from + num)), "total", all.size());
		}
		case "comments/my_list": {
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> c : kept("comments"))
				if (c.get("user_id").equals(uid)) {
					Map<String, Object> w = find("wikis", "id", c.get("wiki_id"));
					r.add(obj("comment", c.get("comment"), "time", c.get("time"), "cover", w.get("cover"), "wiki_name", w.get("title")));
				}
			return obj("datas", r, "total", r.size());
		}
		case "channel_favorites/index": {
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> f : kept("favorites"))
				if (f.get("user_id").equals(uid)) {
					Map<String, Object> c = find("channels", "code", f.get("channel_code"));
					r.add(obj("channel_code", c.get("code"), "channel_name", c.get("name"), "channel_logo", c.get("logo"),
							"live_config", c.get("live_config") == null ? null : Json.write(c.get("live_config"), "")));
				}
			return r;
		}
		case "channel_favorites/check":
			return obj("status", favorite(uid, p.get("channel_code")) != null);
		case "channel_favorites/add": {
			boolean ok = user != null && find("channels", "code", p.get("channel_code")) != null && favorite(uid, p.get("channel_code")) == null;
			if (ok) kept("favorites").add(obj("user_id", uid, "channel_code", p.get("channel_code")));
			return ok(ok, user == null ? "请先登录" : "无法收藏该频道");
		}
		case "channel_favorites/delete":
			return ok(kept("favorites").remove(favorite(uid, p.get("channel_code"))), "没有收藏该频道");
		case "program_track/check": {
			Map<String, Object> t = track(uid, p.get("wiki_id"), p.get("channel_code"), null);
			return obj("id", t == null ? "" : t.get("id"));
		}
		case "program_track/add": {
			boolean ok = user != null && find("wikis", "id", p.get("wiki_id")) != null
					&& track(uid, p.get("wiki_id"), p.get("channel_code"), null) == null;
			if (ok) {
				Map<String, Object> t = new LinkedHashMap<>(p);
				t.put("id", "t" + (kept("tracks").size() + 1) + "-" + System.nanoTime() % 100000);
				kept("tracks").add(t);
			}
			return ok(ok, user == null ? "请先登录" : "已经追踪");
		}
		case "program_track/delete":
			return ok(kept("tracks").remove(track(uid, null, null, p.get("track_id"))), "没有该追踪");
		case "program_track/index": {
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> t : kept("tracks"))
				if (t.get("user_id").equals(uid)) {
					Map<String, Object> w = find("wikis", "id", t.get("wiki_id"));
					Map<String, Object> c = find("channels", "code", t.get("channel_code"));
					Map<String, Object> r1 = obj("id", t.get("id"), "name", t.get("name"), "wiki_id", w.get("id"), "wiki_title",
							w.get("title"), "cover", w.get("cover"), "wikiInfo", w.get("content"), "start_time", t.get("start_time"),
							"end_time", t.get("end_time"), "channel_code", t.get("channel_code"));
					if (c != null) r1.putAll(obj("channel_name", c.get("name"), "channel_logo", c.get("logo"), "channel_num", c.get("channelNum")));
					r1.putAll(counts(w.get("id")));
					r.add(r1);
				}
			return r;
		}
		case "user/login": {
			Map<String, Object> u = find("+users", "username", p.get("username"));
			return u != null && u.get("password").equals(p.get("password")) ? u.get("id") : "";
		}
		case "user/info":
			return user == null ? obj() : pick(user, "nick_name", "avatar", "province", "city", "birthday", "description");
		case "user/state":
			return user == null ? obj() : pick(user, "referer", "qq", "sina", "itv");
		case "user/register": {
			String name = p.getOrDefault("username", "");
			if (name.isEmpty() || p.getOrDefault("password", "").isEmpty()) return "用户名和密码不能为空";
			if (find("+users", "username", name) != null) return "用户名已存在";
			String id = "u" + (kept("users").size() + 1);
			kept("users").add(obj("id", id, "username", name, "password", p.get("password"), "nick_name", p.getOrDefault("nick_name", name),
					"avatar", "images/avatar/" + id + ".jpg", "province", "", "city", "", "birthday", "", "description", "", "email", "",
					"referer", false, "qq", false, "sina", false, "itv", false));
			return "true";
		}
		case "user/password":
			if (user == null) return "用户不存在";
			if (Boolean.TRUE.equals(user.get("itv")) && !user.get("password").equals(p.get("old_password"))) return "原密码错误";
			user.put("password", p.get("password"));
			if (p.get("email") != null) user.put("email", p.get("email"));
			return "true";
		case "user/update":
			if (user == null) return "用户不存在";
			for (String k : new String[] { "nick_name", "city", "province", "birthday", "description" })
				if (p.get(k) != null) user.put(k, p.get(k));
			return "true";
		case "user/avatar":
			if (user == null || p.get("avatar") == null) return "false";
			user.put("avatar_data", p.get("avatar"));
			user.put("avatar", "images/avatar/" + uid + ".jpg");
			return "true";
		case "feedback":
		case "apply":
		case "remote_user/index":
		case "analytics/program_action": {
			boolean ok = path.equals("feedback") ? !p.getOrDefault("content", "").trim().isEmpty()
					: !path.equals("apply") || !p.getOrDefault("name", "").isEmpty() && !p.getOrDefault("phone", "").isEmpty();
			if (ok) kept(path).add(new LinkedHashMap<>(p));
			return path.contains("/") ? obj("status", ok) : String.valueOf(ok);
		}
		case "box_brand": {
			List<Object> r = new ArrayList<>();
			for (Object b : list("brands"))
				if (p.get("type") == null || p.get("type").equals(((Map<?, ?>) b).get("type"))) r.add(b);
			return r;
		}
		case "box_model":
		case "box_model/all":
		case "box_model/operator": {
			List<Object> r = new ArrayList<>();
			for (Object o : list("models")) {
				Map<String, Object> m = (Map<String, Object>) o;
				if ((p.get("brand_id") == null || p.get("brand_id").equals(m.get("brand")))
						&& (p.get("operator_id") == null || ((List<Object>) m.get("operators")).contains(p.get("operator_id"))))
					r.add(obj("id", m.get("id"), "name", m.get("name"), "brand", ((Map<?, ?>) find("brands", "id", m.get("brand"))).get("name"),
							"model_remote", Json.write(m.get("model_remote"), "")));
			}
			return r;
		}
		case "box_model/remote": {
			Map<String, Object> m = find("models", "id", p.get("model_id"));
			return m == null ? "" : Json.write(m.get("model_remote"), "");
		}
		default:
			return null;
		}
	}

	private static Map<String, Object> pick(Map<String, Object> m, String... keys) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (String k : keys) r.put(k, m.get(k));
		return r;
	}

	private static Map<String, Object> favorite(String uid, Object code) {
		for (Map<String, Object> f : kept("favorites"))
			if (f.get("user_id").equals(uid) && f.get("channel_code").equals(code)) return f;
		return null;
	}

	private static Map<String, Object> track(String uid, String wikiId, String code, String id) {
		for (Map<String, Object> t : kept("tracks"))
			if (t.get("user_id").equals(uid) && (id != null ? id.equals(t.get("id"))
					: t.get("wiki_id").equals(wikiId) && (code == null || code.equals(t.get("channel_code"))))) return t;
		return null;
	}

	private static Map<String, Object> counts(Object wikiId) {
		int c = 0, t = 0, v = 0;
		for (Map<String, Object> m : kept("comments")) if (wikiId.equals(m.get("wiki_id"))) c++;
		for (Map<String, Object> m : kept("tracks")) if (wikiId.equals(m.get("wiki_id"))) t++;
		for (Map<String, Object> m : kept("analytics/program_action")) if (wikiId.equals(m.get("wiki_id"))) v++;
		return obj("comment_count", String.valueOf(c), "track_count", String.valueOf(t), "play_count", String.valueOf(v));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> channel(Map<String, Object> c, String operatorId) {
		Map<String, Object> op = find("operators", "id", operatorId);
		int num = Integer.parseInt((String) c.get("channelNum")) + (op == null ? 0 : ((Number) op.get("offset")).intValue());
		return obj("code", c.get("code"), "name", c.get("name"), "shortName", c.get("shortName"), "logo", c.get("logo"),
				"channelNum", String.valueOf(num), "channelType", c.get("channelType"), "live_config", c.get("live_config"),
				"pptvId", live(c, "pptv", "vid"), "sohuId", live(c, "sohu", "tvid"), "topwayId", live(c, "topway", "programid"));
	}

	/** One id of the channel's live_config: live_config[player][key], or null. */
	private static Object live(Map<String, Object> c, String player, String key) {
		Map<?, ?> config = (Map<?, ?>) c.get("live_config");
		Map<?, ?> ids = config == null ? null : (Map<?, ?>) config.get(player);
		return ids == null ? null : ids.get(key);
	}

	private static List<Map<String, Object>> channels(String codes) {
		List<Map<String, Object>> r = new ArrayList<>();
		List<String> want = codes == null || codes.isEmpty() ? null : Arrays.asList(codes.split(","));
		for (Object o : list("channels")) {
			@SuppressWarnings("unchecked")
			Map<String, Object> c = (Map<String, Object>) o;
			if (want == null || want.contains(c.get("code"))) r.add(c);
		}
		return r;
	}

	private static Map<String, Object> wiki(Map<String, Object> w) {
		return pick(w, "id", "title", "cover", "horizontal_cover", "content");
	}

	/** Day of this week, Monday = 1 ... Sunday = 7. */
	private static int today() {
		int d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		return d == Calendar.SUNDAY ? 7 : d - 1;
	}

	private static boolean playing(Map<String, Object> pr) {
		String now = TIME.format(new Date());
		return ((String) pr.get("start_time")).compareTo(now) <= 0 && ((String) pr.get("end_time")).compareTo(now) > 0;
	}

	private static List<Map<String, Object>> week(Map<String, Object> c) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (int d = 1; d <= 7; d++) r.addAll(day(c, d));
		return r;
	}

	/** Today's and tomorrow's programs, so that late at night (and on Sunday) there is a next one. */
	private static List<Map<String, Object>> ahead(Map<String, Object> c) {
		List<Map<String, Object>> r = new ArrayList<>(day(c, today()));
		r.addAll(day(c, today() + 1));
		return r;
	}

	/** The channel's daily schedule laid over day d (1..7, 8 = next Monday) of the current week. */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> day(Map<String, Object> c, int d) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, d - today());
		String date = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, 1);
		String nextDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		List<Object> slots = (List<Object>) ((Map<String, Object>) data.get("schedules")).get(c.get("schedule"));
		List<Map<String, Object>> r = new ArrayList<>();
		Map<String, Object> ch = channel(c, null);
		ch.keySet().removeAll(Arrays.asList("live_config", "pptvId", "sohuId", "topwayId"));
		for (int i = 0; i < slots.size(); i++) {
			String[] s = ((String) slots.get(i)).split(" ");
			String end = i + 1 < slots.size() ? date + " " + ((String) slots.get(i + 1)).split(" ")[0] : nextDate + " 00:00";
			Map<String, Object> w = find("wikis", "id", s[1]);
			Map<String, Object> pr = obj("name", w.get("title"), "code", c.get("code"), "wiki_id", w.get("id"), "wiki_title",
					w.get("title"), "start_time", date + " " + s[0] + ":00", "end_time", end + ":00", "logo_url", c.get("logo"),
					"channel", ch, "wiki", wiki(w));
			pr.putAll(counts(w.get("id")));
			r.add(pr);
		}
		return r;
	}

	private static String passport(HttpExchange ex, Map<String, String> p) {
		String site = p.getOrDefault("site", "sina"), msg = "";
		if ("POST".equals(ex.getRequestMethod())) {
			synchronized (StandInServer.class) {
				Map<String, Object> u = "bind".equals(p.get("do")) ? find("+users", "id", p.get("user_id"))
						: find("+users", "username", p.get("username"));
				if (u != null && ("bind".equals(p.get("do")) || u.get("password").equals(p.get("password")))) {
					u.put(site, true);
					ex.getResponseHeaders().add("Set-Cookie", "mz_userid=" + u.get("id") + "; Path=/");
					return "<html><body><p>登录成功</p></body></html>";
				}
			}
			msg = "<p>用户名或密码错误</p>";
		}
		return "<html><head><meta charset=\"utf-8\"><title>" + site + " 登录 (stand-in)</title></head><body>" + msg
				+ "<form method=\"post\" action=\"passport\"><input type=\"hidden\" name=\"site\" value=\"" + site + "\">"
				+ "<input type=\"hidden\" name=\"do\" value=\"" + p.getOrDefault("do", "login") + "\">"
				+ "<input type=\"hidden\" name=\"user_id\" value=\"" + p.getOrDefault("user_id", "") + "\">"
				+ "<input name=\"username\"><input name=\"password\" type=\"password\"><button type=\"submit\">登录</button></form></body></html>";
	}

	/** Minimal JSON reader and writer; relative "images/..." strings are written as absolute URLs. */
	static class Json {
		private final String s;
		private int i;

		Json(String s) {
			this.s = s;
		}

		Object value() {
			ws();
			char c = s.charAt(i);
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<>();
				i++;
				ws();
				if (s.charAt(i) == '}') { i++; return m; }
				do {
					ws();
					String k = (String) value();
					ws();
					i++; // ':'
					m.put(k, value());
					ws();
				} while (s.charAt(i++) == ',');
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<>();
				i++;
				ws();
				if (s.charAt(i) == ']') { i++; return l; }
				do {
					l.add(value());
					ws();
				} while (s.charAt(i++) == ',');
				return l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; (c = s.charAt(i++)) != '"';)
					if (c != '\\') b.append(c);
					else if ((c = s.charAt(i++)) == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
					else b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
				return b.toString();
			}
			int st = i;
			while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
			String t = s.substring(st, i);
			if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
			if (t.equals("null")) return null;
			return t.contains(".") ? (Object) Double.valueOf(t) : (Object) Long.valueOf(t);
		}

		private void ws() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
		}

		static String write(Object o, String base) {
			StringBuilder b = new StringBuilder();
			write(o, base, b);
			return b.toString();
		}

		private static void write(Object o, String base, StringBuilder b) {
			if (o instanceof Map) {
				b.append('{');
				boolean first = true;
				for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
					if (e.getKey().equals("avatar_data") || e.getKey().equals("password")) continue;
					if (!first) b.append(',');
					first = false;
					write(e.getKey(), "", b);
					b.append(':');
					write(e.getValue(), base, b);
				}
				b.append('}');
			} else if (o instanceof List || o instanceof Object[]) {
				b.append('[');
				int n = 0;
				for (Object v : o instanceof List ? (List<?>) o : Arrays.asList((Object[]) o)) {
					if (n++ > 0) b.append(',');
					write(v, base, b);
				}
				b.append(']');
			} else if (o instanceof String) {
				String t = (String) o;
				if (t.startsWith("images/")) t = base + t;
				b.append('"');
				for (char c : t.toCharArray())
					if (c == '"' || c == '\\') b.append('\\').append(c);
					else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
					else b.append(c);
				b.append('"');
			} else {
				b.append(o);
			}
		}
	}
}
