package com.soldania.epg.android;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets an icon into an image view
 * 
 */
class ImageSetter implements Runnable {
	/**
	 * Operating image loader
	 */
	final ImageLoader loader;
	private final ImageView view;
	private final Bitmap bitmap;

	/**
	 * Constructor
	 */
	ImageSetter(ImageLoader imageLoader, ImageView imageView, Bitmap b) {
		this.loader = imageLoader;
		this.view = imageView;
		this.bitmap = b;
	}

	/**
	 * Set it
	 */
	@Override
	public void run() {
		// Runs on the handler's thread; skipped while the loader is paused, so the view keeps its
		// current image.
		if (loader.enabled) {
			view.setImageBitmap(bitmap);
		}
	}

}
