package com.soldania.epg.android;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets image into the view
 * 
 */
class DelayedImageSetter implements Runnable {
	/**
	 * Owning image loader
	 */
	final ImageLoader loader;
	private final ImageView view;
	private final Bitmap bitmap;

	/**
	 * Constructor
	 */
	DelayedImageSetter(ImageLoader imageLoader, ImageView imageView, Bitmap b) {
		this.loader = imageLoader;
		this.view = imageView;
		this.bitmap = b;
	}

	/**
	 * Do the setting
	 */
	@Override
	public void run() {
		// Same pause gate as ImageSetter; used for bitmaps just decoded from the disk cache.
		if (loader.enabled) {
			view.setImageBitmap(bitmap);
		}
	}
}
