/*
 * Builds a banner configuration from a byte buffer. The buffer holds a length prefix, then a UTF-8
 * JSON object of that length, then any animation bytes. The JSON gives a version, a list of ad
 * links, a list of texts and an optional animation link, which is paired with the trailing bytes.
 * The getters fall back to resource defaults when lists are absent.
 */
package com.iflytek.ui.b;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.msc.a.f;
import com.iflytek.msc.a.g;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class b {

	private static String f_3 = "version";
	private static String g_3 = "adlinks";
	private static String h = "link";
	private static String i = "lstexts";
	private static String j = "text";
	private static String k = "animation";
	private static String l = "link";

	private String a = "0.0";
	private ArrayList<String> b_3 = new ArrayList<String>();
	private String[] c = null;
	private c d = null;
	private Context e = null;

	public b(Context context) {
		// Only the version "0.0" is set, so the texts come from resources and there are no links
		// or animation.
		this.e = context;
		e();
	}

	public b(byte[] config) {
		if (config != null) {
			this.a(config);
		} else {
			e();
		}
	}

	/**
	 * Any parse failure resets the version to "0.0", but links or texts added before the failure
	 * stay.
	 */
	private void a(byte[] config) {
		try {
			// first 4 bytes hold the JSON length; any trailing bytes are animation data
			int len = f.a(config, 0);
			String speachStr = new String(config, 4, len, "utf-8");
			g.a("json length = " + len + "Str = " + speachStr);
			JSONTokener jsonParser = new JSONTokener(speachStr);
			JSONObject dataJson = new JSONObject(jsonParser);
			a = dataJson.getString(f_3);

			if (dataJson.has(g_3)) {
				JSONArray items = dataJson.getJSONArray(g_3);
				JSONObject obj;
				String adLink;
				for (int i = 0; i < items.length(); i++) {
					obj = items.getJSONObject(i);
					adLink = obj.getString(h);
					b_3.add(adLink);
				}
			}
			if (dataJson.has(b.i)) {
				JSONArray textsItems = dataJson.getJSONArray(b.i);
				JSONObject textItem;
				String text;
				c = new String[textsItems.length()];
				for (int i = 0; i < textsItems.length(); i++) {
					textItem = textsItems.getJSONObject(i);
					text = textItem.getString(j);
					c[i] = text;
				}
			}

			if (dataJson.has(k)) {
				JSONObject item = dataJson.getJSONObject(k);
				String link = item.getString(l);
				// The animation takes every byte after the JSON. For example, a 110-byte config
				// with len 100 yields 6 bytes, copied from offset 104.
				byte[] animByte = new byte[config.length - len - 4];
				System.arraycopy(config, len + 4, animByte, 0, animByte.length);
				d = new c(link, animByte);
			}
		} catch (Exception e) {
			e.printStackTrace();
			g.a(e.toString());
			e();
		}
	}

	private void e() {
		a = "0.0";
	}

	public String a() {
		return a;
	}

	/**
	 * Returns the parsed texts, or the resource texts for language when none were parsed or the
	 * array is empty.
	 */
	public String[] a(int language) {
		if (c == null || c.length <= 0) {
			return com.iflytek.resource.a_2.d(language);
		}
		return c;
	}

	public c b() {
		return d;
	}

	public boolean c() {
		return d != null && d.d();
	}

	/**
	 * Picks the link at the index that f.a(0, size) returns, or falls back to a_2.c(0), then
	 * passes it through f.b when speech.b.b() is non-empty.
	 */
	public String d() {
		String link;
		if (b_3 != null && b_3.size() > 0) {
			int index = f.a(0, b_3.size());
			link = b_3.get(index);
		} else {
			link = com.iflytek.resource.a_2.c(0);
		}
		if (!TextUtils.isEmpty(com.iflytek.speech.b.b())) {
			link = f.b(link, com.iflytek.speech.b.b(), false);
		}
		return link;
	}
}
