package com.soldania.epg.android;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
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
				ListAdapter adapter = listView.getAdapter();
				// Asks the adapter for the row view with no convert view and no parent; that view
				// must hold an ImageView with id item_icon, or this throws.
				View v = adapter.getView(position, null, null);
				ImageView im = (ImageView) v.findViewById(R.id.item_icon);
				im.setImageBitmap(bitmap);
			}
		}
	}

}
