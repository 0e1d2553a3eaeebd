package com.iflytek.msc.a;

import android.util.Log;

/**
 * Stand-in for the iFlytek engine log.
 */
public class g {
	public static void a(String msg) {
		Log.d("iflytek", msg);
	}
}
