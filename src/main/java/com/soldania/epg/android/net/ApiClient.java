/*
 * get puts the encoded pairs in the query string, while post and request send them as a form body;
 * all three end in call, which opens one connection per request against the shared static base URL
 * and disconnects it afterwards. Because a failure and an empty body both give "", callers cannot
 * tell them apart.
 */
package com.soldania.epg.android.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.soldania.epg.android.PrefKeys;
import com.soldania.epg.android.util.PreferenceUtil;

/**
 * Client of the program guide's web API. Every call returns the response body, or "" on any
 * failure. The pref X-Mz-Userid goes with each call as a header.
 */
public class ApiClient {

	public static final String DEFAULT_BASE_URL = "https://api.tvguide.example/";

	/**
	 * Read once when the class loads from the system property epg.api.base, with the default as
	 * fallback; setBaseUrl replaces it for all later calls.
	 */
	private static String baseUrl = System.getProperty("epg.api.base", DEFAULT_BASE_URL);

	public static void setBaseUrl(String url) {
		baseUrl = url.endsWith("/") ? url : url + "/";
	}

	public static String getBaseUrl() {
		return baseUrl;
	}

	public static String get(String path, Object[] names, Object[] values) {
		String query = encode(names, values);
		// No "?" is added when nothing was encoded, e.g. when names is null.
		return call("GET", path + (query.length() > 0 ? "?" + query : ""), null);
	}

	public static String post(String path, Object[] names, Object[] values) {
		return call("POST", path, encode(names, values));
	}

	public static String request(String path, Object[] names, Object[] values) {
		return post(path, names, values);
	}

	private static String encode(Object[] names, Object[] values) {
		StringBuilder sb = new StringBuilder();
		if (names == null || values == null) {
			return "";
		}
		try {
			// Pairs go by index and stop at the shorter array; a null value gives an empty value
			// such as "k=".
			for (int i = 0; i < names.length && i < values.length; i++) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(String.valueOf(names[i]), "UTF-8")).append('=')
						.append(URLEncoder.encode(values[i] == null ? "" : String.valueOf(values[i]), "UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Any exception from reading preferences yields "" instead of stopping the request.
	 */
	private static String userId() {
		try {
			return PreferenceUtil.getString(PrefKeys.USER_ID_HEADER, "");
		} catch (Exception e) {
			// no application yet: send no user
		}
		return "";
	}

	private static String call(String method, String path, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setRequestMethod(method);
			conn.setRequestProperty(PrefKeys.USER_ID_HEADER, userId());
			// Only POST passes a body; GET passes null, so it sends none.
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() != 200) {
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Reads in 4 KB chunks until the stream ends.
			while ((n = in.read(buf)) > 0) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (Throwable e) {
			return "";
		} finally {
			if (conn != null) {
				// Runs on every path, the early return for a non-200 status included.
				conn.disconnect();
			}
		}
	}
}
