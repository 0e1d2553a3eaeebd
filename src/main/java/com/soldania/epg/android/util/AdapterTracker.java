/*
 * Writes one debug line per call, e.g. "MyAdapter group view"; any kind other than 1 is logged as
 * a child view.
 */
package com.soldania.epg.android.util;

import com.soldania.epg.android.logging.Logger;

/**
 * Logs which adapter builds which kind of view: 1 a group view, 2 a child view.
 */
public class AdapterTracker {
	public static final int GROUP_VIEW = 1;
	public static final int CHILD_VIEW = 2;

	public static void track(Class<?> adapter, int kind) {
		Logger.debug(adapter.getSimpleName() + (kind == GROUP_VIEW ? " group view" : " child view"));
	}
}
