package com.soldania.epg.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Sets a bitmap as the background of an image view
 * 
 */
class BackgroundSetter implements Runnable {
	/**
	 * Parent image loader
	 */
	final ImageLoader loader;
	private final ImageView view;
	private final Bitmap bitmap;

	/**
	 * Constructor
	 */
	BackgroundSetter(ImageLoader imageLoader, ImageView imageView, Bitmap b) {
		this.loader = imageLoader;
		this.view = imageView;
		this.bitmap = b;
	}

	/**
	 * Do set
	 */
	@Override
	public void run() {
		if (loader.enabled) {
			// Used for memory cache hits. Failures are logged and the background left unchanged;
			// nothing happens while the loader is paused.
			try {
				Drawable draw = new BitmapDrawable(bitmap);
				view.setBackgroundDrawable(draw);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

}
