/*
 * Base of the key listeners: ACTION_DOWN applies the pressed pair of ids, ACTION_UP and
 * ACTION_CANCEL the normal pair, and every other action leaves the view as it is. Subclasses only
 * pick a constructor, and the final fields fix a listener's look once it is built.
 */
package com.soldania.epg.android.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a view's background while it is pressed. With child backgrounds, the view's first child
 * swaps too. The touch is not consumed, so clicks still arrive.
 */
class TouchListener implements View.OnTouchListener {
	final int pressedBackground;
	final int normalBackground;
	final int pressedChildBackground;
	final int normalChildBackground;

	/**
	 * Child ids of 0 mean show never touches a child.
	 */
	TouchListener(int pressedBackground, int normalBackground) {
		this(pressedBackground, normalBackground, 0, 0);
	}

	TouchListener(int pressedBackground, int normalBackground, int pressedChildBackground,
			int normalChildBackground) {
		this.pressedBackground = pressedBackground;
		this.normalBackground = normalBackground;
		this.pressedChildBackground = pressedChildBackground;
		this.normalChildBackground = normalChildBackground;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			show(v, pressedBackground, pressedChildBackground);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			show(v, normalBackground, normalChildBackground);
			break;
		default:
			break;
		}
		return false;
	}

	private void show(View v, int background, int childBackground) {
		v.setBackgroundResource(background);
		// A child changes only when the id is nonzero and the view is a group with at least one
		// child; any later children keep their backgrounds.
		if (childBackground != 0 && v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
			((ViewGroup) v).getChildAt(0).setBackgroundResource(childBackground);
		}
	}
}
