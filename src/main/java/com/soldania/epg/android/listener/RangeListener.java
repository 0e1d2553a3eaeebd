/*
 * Sets resource ids from a pressed pair on touch-down and from a normal pair on up or cancel, and
 * never consumes the touch; other actions such as moves change nothing.
 */
package com.soldania.epg.android.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A remote key with a background and an image: pressed it shows the first background and the
 * third image, released the second background and the fourth image. Views that are not images
 * only swap backgrounds.
 */
public class RangeListener implements View.OnTouchListener {
	final int pressedBackground;
	final int normalBackground;
	final int pressedImage;
	final int normalImage;

	RangeListener(int pressedBackground, int normalBackground, int pressedImage, int normalImage) {
		this.pressedBackground = pressedBackground;
		this.normalBackground = normalBackground;
		this.pressedImage = pressedImage;
		this.normalImage = normalImage;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			show(v, pressedBackground, pressedImage);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			show(v, normalBackground, normalImage);
			break;
		default:
			break;
		}
		// Not consuming the event keeps taps reaching the view's click listener.
		return false;
	}

	/**
	 * Both ids go straight to the view, with no zero check as in TouchListener.show, and a view
	 * that is not an ImageView ignores the image id.
	 */
	private void show(View v, int background, int image) {
		v.setBackgroundResource(background);
		if (v instanceof ImageView) {
			((ImageView) v).setImageResource(image);
		}
	}
}
