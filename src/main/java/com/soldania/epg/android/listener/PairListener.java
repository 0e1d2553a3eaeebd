/*
 * Uses the two-drawable TouchListener form, whose child ids are 0, so no child changes.
 */
package com.soldania.epg.android.listener;

/**
 * A remote key that shows the first drawable while pressed and the second otherwise.
 */
public class PairListener extends TouchListener {

	PairListener(int pressedDrawable, int normalDrawable) {
		super(pressedDrawable, normalDrawable);
	}
}
