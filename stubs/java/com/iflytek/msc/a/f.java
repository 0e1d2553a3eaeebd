package com.iflytek.msc.a;

import java.util.Random;

/**
 * Stand-in for the iFlytek engine helpers used by the in-tree SDK files.
 */
public class f {
	private static final Random RANDOM = new Random();

	/**
	 * Integer value of key (e.g. "timeout=") in a comma separated parameter string, else def.
	 */
	public static int a(String params, String key, int def) {
		if (params == null) {
			return def;
		}
		for (String item : params.split(",")) {
			if (item.trim().startsWith(key)) {
				try {
					return Integer.parseInt(item.trim().substring(key.length()).trim());
				} catch (NumberFormatException e) {
					return def;
				}
			}
		}
		return def;
	}

	/**
	 * Big-endian 4-byte int at offset.
	 */
	public static int a(byte[] data, int offset) {
		return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
				| ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
	}

	/**
	 * Random int in [from, to).
	 */
	public static int a(int from, int to) {
		return from + RANDOM.nextInt(to - from);
	}

	/**
	 * The link with the parameters appended as its query.
	 */
	public static String b(String link, String params, boolean encode) {
		return link + (link.contains("?") ? "&" : "?") + params;
	}
}
