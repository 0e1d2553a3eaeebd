/*
 * Holds one compile-time switch, DEBUG, set to false.
 */
package com.soldania.epg.android;

public final class DebugFlags {

	public static final boolean DEBUG = false;
}
