package com.iflytek.speech;

/**
 * Stand-in for the iFlytek engine settings: the init parameters.
 */
public class d {
	public static String a() {
		return "";
	}
}
