package com.soldania.epg.android;

/**
 * Pairs two strings for an image loader
 * 
 */
class UrlPair {
	/**
	 * Owning image loader
	 */
	final ImageLoader loader;
	String key;
	String value;

	/**
	 * Constructor
	 */
	UrlPair(ImageLoader imageLoader, String k, String v) {
		// Both strings are stored as given, null included.
		this.loader = imageLoader;
		this.key = k;
		this.value = v;
	}
}
