/*
 * Uses only the four-drawable form of TouchListener, so the key and its first child both swap,
 * while a zero child id leaves the child alone.
 */
package com.soldania.epg.android.listener;

/**
 * A key of a grid pad: pressed it shows the first and third drawables (background, child),
 * released the second and fourth.
 */
public class GridListener extends TouchListener {

	GridListener(int pressedBackground, int normalBackground, int pressedChildBackground,
			int normalChildBackground) {
		super(pressedBackground, normalBackground, pressedChildBackground, normalChildBackground);
	}
}
