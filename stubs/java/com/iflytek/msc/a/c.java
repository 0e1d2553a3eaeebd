package com.iflytek.msc.a;

/**
 * Stand-in for the iFlytek engine's progress notice (no-op).
 */
public class c {
	public static void b() {
	}
}
