package com.soldania.epg.android;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Sets an icon into the request's image view, or into the icon of the
 * adapter view at the given position when a list view is given
 * 
 */
class ListImageSetter implements Runnable {
	/**
	 * Parent image loader
	 */
	final ImageLoader loader;
	private final ListView listView;
	private final ImageRequest request;
	private final Bitmap bitmap;
	private final int position;

	/**
	 * Constructor
	 */
	ListImageSetter(ImageLoader imageLoader, ListView listView, ImageRequest req, Bitmap b, int position) {
		this.loader = imageLoader;
		this.listView = listView;
		this.request = req;
		this.bitmap = b;
		this.position = position;
	}

	/**
	 * Do the set
	 */
	@Override
	public void run() {
		if (loader.enabled) {
			// Without a list view the request's own target gets the bitmap.
			if (listView == null) {
				request.target.setImageBitmap(bitmap);
			} else {
				// Takes the list's own row at the position, which must hold an ImageView with id
				// item_icon; a row scrolled out of view is skipped.
				View v = listView.getChildAt(position - listView.getFirstVisiblePosition());
				if (v != null) {
					ImageView im = (ImageView) v.findViewById(R.id.item_icon);
					im.setImageBitmap(bitmap);
				}
			}
		}
	}

}
