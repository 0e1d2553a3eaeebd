/*
 * Repaints the button's grandparent container with a pressed skin when a finger goes down, and
 * restores the default skin on release or cancel. The event is not consumed.
 */
package com.soldania.epg.android.activity.remote;

import android.view.MotionEvent;
import android.view.View;

import com.soldania.epg.android.R;

class PressHighlightListener implements View.OnTouchListener {

	final NewRemoteBtnActivity activity;

	PressHighlightListener(NewRemoteBtnActivity newRemoteBtnActivity) {
		activity = newRemoteBtnActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The view two levels above the button is repainted, so the whole pad background shows the
		// press, not just the button.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((View) v.getParent().getParent())
					.setBackgroundResource(R.drawable.skin_remote_press);
		}
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction()==MotionEvent.ACTION_CANCEL) {
			((View) v.getParent().getParent())
					.setBackgroundResource(R.drawable.skin_grossini_dragon_02);
		}
		// Returning false lets the button's own touch handling continue, so its click still
		// reaches onClick.
		return false;

	}

}
