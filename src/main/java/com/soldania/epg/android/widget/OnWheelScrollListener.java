/*
 * WheelView calls the first method on touch down and the second on touch up or cancel.
 */
package com.soldania.epg.android.widget;

/**
 * Told when the user starts and stops dragging a wheel.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
