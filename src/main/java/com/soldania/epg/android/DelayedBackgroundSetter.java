package com.soldania.epg.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Sets a bitmap as the background of an image view
 *
 */
class DelayedBackgroundSetter implements Runnable {
	/**
	 * Parent image loader
	 */
	final ImageLoader loader;
	private final ImageView view;
	private final Bitmap bitmap;

	/**
	 * Constructor
	 */
	DelayedBackgroundSetter(ImageLoader imageLoader, ImageView imageView, Bitmap b) {
		this.loader = imageLoader;
		this.view = imageView;
		this.bitmap = b;
	}

	/**
	 * Do the set
	 */
	@Override
	public void run() {
		// Posted through the view itself for disk cache hits; paused loaders skip it, and failures
		// are only logged.
		if (loader.enabled) {
			try {
				Drawable draw = new BitmapDrawable(bitmap);
				view.setBackgroundDrawable(draw);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
