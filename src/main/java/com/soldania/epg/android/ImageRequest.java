package com.soldania.epg.android;

import android.view.View;
import android.widget.ImageView;

/**
 * Holds a pending image download
 * 
 */
class ImageRequest {
	/**
	 * Owning image loader
	 */
	final ImageLoader loader;
	/**
	 * Not set by the constructor, so it starts null.
	 */
	View holderView;
	/**
	 * Null until the download fills it; handlers skip a request whose data is null or empty.
	 */
	byte[] data;
	ImageView target;
	String url;
	String path;

	/**
	 * Constructor
	 * @param url the image url
	 * @param path the disk cache file path
	 */
	ImageRequest(ImageLoader imageLoader, ImageView imageView, String url, String path) {
		this.loader = imageLoader;
		this.data = null;
		this.target = imageView;
		this.url = url;
		this.path = path;
	}

}
