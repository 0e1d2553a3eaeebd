/*
 * Repaints the button's grandparent container with a right-press skin when a finger goes down, and
 * restores the default skin on release or cancel. The event is not consumed.
 */
package com.soldania.epg.android.activity.remote;

import android.view.MotionEvent;
import android.view.View;

import com.soldania.epg.android.R;

class AltPressHighlightListener implements View.OnTouchListener {

	/**
	 * Held but never read in this class.
	 */
	final NewRemoteBtnActivity activity;

	AltPressHighlightListener(NewRemoteBtnActivity newRemoteBtnActivity) {
		activity = newRemoteBtnActivity;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((View) v.getParent().getParent())
					.setBackgroundResource(R.drawable.skin_remote_rightpress);
		}
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction()==MotionEvent.ACTION_CANCEL) {
			((View) v.getParent().getParent())
					.setBackgroundResource(R.drawable.skin_grossini_dragon_02);
		}
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// produces the click that onClick receives.
		return false;
	}

}
