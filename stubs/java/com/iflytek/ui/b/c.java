package com.iflytek.ui.b;

/**
 * Stand-in for the iFlytek dialog animation: a link and its bytes.
 */
public class c {
	private final String link;
	private final byte[] data;

	public c(String link, byte[] data) {
		this.link = link;
		this.data = data;
	}

	public boolean d() {
		return data != null && data.length > 0;
	}
}
