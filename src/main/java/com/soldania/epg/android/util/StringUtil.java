/*
 * Static text helpers: blank checks, cleaning of server text and coloured HTML, which toStyledText
 * turns into styled text through Html.fromHtml.
 */
package com.soldania.epg.android.util;

import android.text.Html;

public class StringUtil {

	/** True for null, "" and blank text. */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** True for null and for an object whose text is empty. */
	public static boolean isEmpty(Object o) {
		return o == null || isEmpty(o.toString());
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/** Trimmed text; "" for null and the server's "null". */
	public static String normalize(String s) {
		// Case and surrounding spaces are ignored, so " NULL " also gives "".
		if (s == null || "null".equalsIgnoreCase(s.trim())) {
			return "";
		}
		return s.trim();
	}

	/** A leading "0" digit is left out: "0" gives "". */
	public static String stripZero(String digit) {
		// Only the exact string "0" changes; "05" and null come back as given.
		return "0".equals(digit) ? "" : digit;
	}

	/** HTML of the text with each run of digits in its own colour. */
	public static String formatText(String text) {
		// only what HTML needs, so the digits are the text's own
		String escaped = (text == null ? "" : text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		// Every run of digits gets the same font tag: "CH 12 at 8" wraps "12" and "8" each in
		// their own tag.
		return escaped.replaceAll("(\\d+)", "<font color=\"#ff8800\">$1</font>");
	}

	public static CharSequence toStyledText(String html) {
		return Html.fromHtml(html);
	}
}
