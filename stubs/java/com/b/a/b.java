package com.b.a;

import android.content.Context;

/**
 * A stand-in for an obfuscated page-statistics SDK: b(context) on resume and a(context) on pause
 * are accepted and do nothing.
 */
public class b {

	public static void b(Context context) {
	}

	public static void a(Context context) {
	}
}
