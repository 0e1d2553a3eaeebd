package com.iflytek.speech;

/**
 * Stand-in for the iFlytek engine settings: extra link parameters (none).
 */
public class b {
	public static String b() {
		return "";
	}
}
