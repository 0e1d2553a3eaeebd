package com.iflytek.msc.c;

import android.content.Context;

/**
 * Stand-in for the iFlytek synthesis session. There is no engine: a session opens, takes the text
 * and is done at once with no audio.
 */
public class a_2 {

	public static void a(Context context, String params) {
	}

	public boolean a(Context context, String params, String encoding) {
		return true;
	}

	public void a(byte[] text) {
	}

	public void a(String reason) {
	}

	public byte[] b() {
		return null;
	}

	public int b(String key) {
		return 0;
	}

	public int c() {
		return 0;
	}

	public boolean d() {
		return true;
	}
}
