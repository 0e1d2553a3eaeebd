/*
 * A worker thread that carries one request from text to a stream of audio byte chunks. a(text,
 * params, callback) starts the thread, or reports error 13 through the callback at once when the
 * text is empty. run() retries g_3.a(...) every 50 ms until it succeeds and then hands over the
 * text as gb2312 bytes. It then polls g_3.b() every 30 ms and batches the chunks into progress
 * callbacks. f_3 and h are shared with a(), which stops the loops. A final callback.a(m) reports
 * the outcome.
 */
package com.iflytek.msc.c;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.iflytek.msc.a.e;
import com.iflytek.msc.a.f;
import com.iflytek.msc.a.g;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.c;
import com.iflytek.speech.d;

import java.util.ArrayList;

public class b extends Thread {

	public static int b = 0;
	public static int c_3 = 0;

	protected Context a = null;

	private String d_3 = "";
	private String e_3 = "";
	private boolean f_3 = false;

	private a_2 g_3 = null;
	private c h = null;

	private ArrayList<byte[]> i = null;
	private int j = 0;
	private int k = 0;
	private long l = 0;

	private SpeechError m = null;
	private int n = 20000;

	public b(Context context) {
		this.a = context;
		g_3 = new a_2();
		i = new ArrayList<byte[]>();
	}

	/**
	 * Throws SpeechError(2, 30000) once more than timeout ms have passed since time. For example,
	 * with time 1000 and timeout 20000 it throws from 21001 on.
	 */
	public static void a(long time, int timeout) throws SpeechError {
		if (SystemClock.elapsedRealtime() - time > timeout) {
			throw new SpeechError(2, 30000);
		}
	}

	public synchronized void a() {
		this.h = null;
		this.f_3 = true;
	}

	public void a(String text, String params, c callback) {
		this.d_3 = text;
		this.e_3 = params;
		this.h = callback;
		if (text == null || TextUtils.isEmpty(text)) {
			this.h.a(new SpeechError(13, 30000));
			return;
		}
		// A Thread starts only once, so each instance serves a single request, and a second call
		// throws IllegalThreadStateException.
		this.start();
	}

	@Override
	public void run() {
		try {
			if (!com.iflytek.msc.a_2.a(e_3)) {
				e.a(a);
			}
			a_2.a(a, d.a());
			n = f.a(e_3, "timeout=", n);
			l = SystemClock.elapsedRealtime();
			// wait until the session can be opened
			while (!f_3 && !g_3.a(a, e_3, "gb2312")) {
				sleep(50);
				a(l, n);
			}

			if (!f_3) {
				g_3.a(d_3.getBytes("gb2312"));
			}

			while (!f_3 && !g_3.d()) {
				byte[] audio = g_3.b();
				if (null != audio && null != h) {
					int index = g_3.c() / 2 - 1;
					// Chunks collect while the index stays the same. When it changes from a
					// non-zero j, the batch goes out: j 5 on a 20-char text gives 25 percent, then
					// k becomes 5.
					if (j != 0 && index != j
							&& i.size() > 0) {
						int percentComplete = (j * 100)
								/ d_3.length();
						h.a(i, percentComplete,
								k, j);
						i = new ArrayList<byte[]>();
						k = j;
					}
					// l is reset on every chunk, so n limits the gap between chunks, not the whole
					// run.
					l = SystemClock.elapsedRealtime();
					j = index;
					i.add(audio);
					com.iflytek.msc.a.c.b();
				}

				a(l, n);
				sleep(30);
			}
			if (!f_3 && null != h) {
				h.a(i, 100, k, d_3.length());
			}
		} catch (SpeechError e) {
			m = e;
		} catch (Exception e) {
			g.a("Exception = " + e.toString());
			m = new SpeechError(e);
		} finally {
			b = g_3.b("upflow\0");
			c_3 = g_3.b("downflow\0");
			if (null == h) {
				g_3.a("user abort");
			} else if (m != null) {
				g_3.a("error" + m.getErrorCode());
				g.a("QTts Error Code = " + m.getErrorCode());
			} else {
				g_3.a("success");
			}
			// Copied to a local because a() on another thread can set h to null between the check
			// and the call.
			c callback = h;
			if (null != callback) {
				callback.a(m);
			}
		}
	}
}
