package com.iflytek.msc.a;

import android.content.Context;

/**
 * Stand-in for the iFlytek engine setup (no engine here).
 */
public class e {
	public static void a(Context context) {
	}
}
