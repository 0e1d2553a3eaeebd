package com.iflytek.msc;

/**
 * Stand-in for the iFlytek engine state: whether the engine is set up for these parameters
 * (never, there is no engine).
 */
public class a_2 {
	public static boolean a(String params) {
		return false;
	}
}
