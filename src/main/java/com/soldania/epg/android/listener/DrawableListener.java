/*
 * Swaps a view's background between two bitmap drawables as a touch starts and ends; moves in
 * between keep the pressed look until an up or a cancel arrives.
 */
package com.soldania.epg.android.listener;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the focus drawable while the view is pressed and the normal one otherwise.
 */
public class DrawableListener implements View.OnTouchListener {
	final BitmapDrawable focusDrawable;
	final BitmapDrawable normalDrawable;

	DrawableListener(BitmapDrawable focusDrawable, BitmapDrawable normalDrawable) {
		this.focusDrawable = focusDrawable;
		this.normalDrawable = normalDrawable;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setBackgroundDrawable(focusDrawable);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			v.setBackgroundDrawable(normalDrawable);
			break;
		default:
			break;
		}
		// Returning false lets the view's own click and long-press handling still see the event.
		return false;
	}
}
