package com.iflytek.resource;

/**
 * Stand-in for the iFlytek dialog resources: default texts and link.
 */
public class a_2 {
	public static String[] d(int language) {
		return new String[0];
	}

	public static String c(int index) {
		return "";
	}
}
