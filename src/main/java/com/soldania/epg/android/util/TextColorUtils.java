/*
 * Applies one colour to each view given, skipping null entries; with none, nothing happens.
 */
package com.soldania.epg.android.util;

import android.widget.TextView;

public class TextColorUtils {

	public static void setTextColor(int color, TextView... views) {
		for (TextView v : views) {
			if (v != null) {
				v.setTextColor(color);
			}
		}
	}
}
