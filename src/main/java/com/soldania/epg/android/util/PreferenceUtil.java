/*
 * Every read and write opens the same private file, and a null Context falls back to the
 * application, so the forms with and without a Context share the same values. Writes use commit,
 * which writes before returning, so it blocks the calling thread. setPreference and put are other
 * names for putBoolean and putString.
 */
package com.soldania.epg.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldania.epg.android.EpgApplication;

/**
 * The app's settings, in the preferences file "setting" (the file BaseActivity.getDefaultPreferences
 * uses). Forms without a Context use the application.
 */
public class PreferenceUtil {
	public static final String FILE = "setting";

	private static SharedPreferences prefs(Context context) {
		// With no Context and no application yet, this throws a NullPointerException.
		if (context == null) {
			context = EpgApplication.getAppContext();
		}
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return getBoolean(key, defValue, null);
	}

	public static boolean getBoolean(String key, boolean defValue, Context context) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		putBoolean(key, value, null);
	}

	public static void putBoolean(String key, boolean value, Context context) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void setPreference(String key, boolean value) {
		putBoolean(key, value, null);
	}

	public static void setPreference(String key, boolean value, Context context) {
		putBoolean(key, value, context);
	}

	public static String getString(String key, String defValue) {
		return getString(key, defValue, null);
	}

	public static String getString(String key, String defValue, Context context) {
		return prefs(context).getString(key, defValue);
	}

	public static void putString(String key, String value) {
		putString(key, value, null);
	}

	public static void putString(String key, String value, Context context) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void put(String key, String value, Context context) {
		putString(key, value, context);
	}

	/**
	 * A key stored under another type makes SharedPreferences throw a ClassCastException.
	 */
	public static int getInt(String key, int defValue, Context context) {
		return prefs(context).getInt(key, defValue);
	}

	public static void putInt(String key, int value, Context context) {
		prefs(context).edit().putInt(key, value).commit();
	}

	/** The current home's operator, where setup saves it; "" when none. */
	public static String getOperatorId(Context context) {
		// Read from the application's current RemoteHome, not from the preferences file.
		String id = EpgApplication.getAppContext().getRemoteHome().getOperator_id();
		return id == null ? "" : id;
	}
}
