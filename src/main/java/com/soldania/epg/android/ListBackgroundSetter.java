package com.soldania.epg.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Sets an icon as background of the request's image view, or of the icon
 * of the adapter view at the given position when a list view is given
 * 
 */
class ListBackgroundSetter implements Runnable {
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
	ListBackgroundSetter(ImageLoader imageLoader, ListView listView, ImageRequest req, Bitmap b, int position) {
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
			if (listView == null) {
				@SuppressWarnings("deprecation")
				Drawable draw;

				// Failures in this branch are ignored without logging.
				try {
					draw = new BitmapDrawable(bitmap);
					request.target.setBackgroundDrawable(draw);
				} catch (Exception ex) {

				}
			} else {
				// This branch catches nothing, so a missing item_icon propagates out of run. The
				// list's own row at the position is used; a row scrolled out of view is skipped.
				View v = listView.getChildAt(position - listView.getFirstVisiblePosition());
				if (v != null) {
					ImageView im = (ImageView) v.findViewById(R.id.item_icon);
					@SuppressWarnings("deprecation")
					Drawable draw = new BitmapDrawable(bitmap);
					im.setBackgroundDrawable(draw);
				}
			}
		}
	}

}
