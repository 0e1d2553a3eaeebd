/*
 * Holds the cache settings: the disk directory and the memory budget in kilobytes, with a default
 * of 5 MB.
 */
package com.soldania.epg.android.imageworker;

import android.content.Context;

import java.io.File;

/**
 * Where and how much to cache: a directory under the app's cache dir and the memory share.
 */
public class ImageDiskCache {
	final File diskCacheDir;
	/** Memory cache size in kilobytes. */
	int memCacheSize = 5 * 1024;

	public ImageDiskCache(Context context, String uniqueName) {
		diskCacheDir = new File(context.getCacheDir(), uniqueName);
	}

	/**
	 * Gives the memory cache this share (0.05 to 0.8) of the app's maximum memory.
	 */
	public void setMemoryCachePercent(Context context, float percent) {
		if (percent < 0.05f || percent > 0.8f) {
			throw new IllegalArgumentException("percent must be between 0.05 and 0.8");
		}
		// For example, 0.1 of a 64 MB maximum heap gives 0.1 × 67108864 / 1024 = 6553.6, which
		// rounds to 6554 KB.
		memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
	}
}
