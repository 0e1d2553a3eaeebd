/*
 * Runs on a worker thread from ImageLoader.loadImages, filling views in array order via
 * loadListImage, whose downloads block, so each image waits for the one before.
 */
package com.soldania.epg.android;

import android.widget.ImageView;
import android.widget.ListView;

/**
 * Sequentially loads a set of images
 * 
 */
class ViewsLoadTask implements Runnable {
	/**
	 * Operating image loader
	 */
	final ImageLoader loader;
	private final ImageView[] views;
	private final String[] urls;
	private final ListView listView;
	private final int startIndex;

	/**
	 * Constructor
	 */
	ViewsLoadTask(ImageLoader imageLoader, ImageView[] myImageViews, String[] urlStrings, ListView listView, int position) {
		this.loader = imageLoader;
		this.views = myImageViews;
		this.urls = urlStrings;
		this.listView = listView;
		this.startIndex = position;
	}

	/**
	 * Just load everything in sequence
	 */
	@Override
	public void run() {
		for (int i = 0; i < views.length; i++) {
			// Every view gets the same list position, so a list-view result targets one row.
			loader.loadListImage(views[i], urls[i], listView, startIndex);
		}
	}

}
