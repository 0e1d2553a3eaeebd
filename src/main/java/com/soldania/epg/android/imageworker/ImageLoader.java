/*
 * An ImageWorker that downloads each image over HTTP and decodes it at a power-of-two sample size.
 * The size is chosen so that both sides stay at least size pixels. Its other methods are thin
 * aliases over ImageWorker's loading, flushing and exit-early switches. Caching can be turned off
 * by parking the cache aside and turned on again by restoring it.
 */
package com.soldania.epg.android.imageworker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.soldania.epg.android.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads images by URL and scales them down to about size x size pixels.
 */
public class ImageLoader extends ImageWorker {
	private final int size;
	private MemoryCacheWrapper pausedCache;

	public ImageLoader(Context context, int size) {
		super(context);
		this.size = size;
	}

	public void setLoadingImage(int resId) {
		setLoadingImageResource(resId);
	}

	public void displayImage(String url, ImageView imageView) {
		loadImage(url, imageView);
	}

	public void display(String url, ImageView imageView) {
		loadImage(url, imageView);
	}

	/** Writes out what the caches hold; the loader stays usable. */
	public void release() {
		flushCacheInBackground();
	}

	/** While paused, pending loads stop early and their results are dropped. */
	public void setPaused(boolean paused) {
		setExitTasksEarly(paused);
	}

	/** With caching off, loads go past the memory and disk caches. */
	public void setCachingEnabled(boolean enabled) {
		if (!enabled && imageCache != null) {
			// The cache is kept in pausedCache rather than dropped, so enabling caching again
			// restores the same memory and disk cache.
			pausedCache = imageCache;
			imageCache = null;
		} else if (enabled && imageCache == null && pausedCache != null) {
			imageCache = pausedCache;
			pausedCache = null;
		}
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		String url = String.valueOf(data);
		// Only URLs starting with "http" (so https too) are fetched. Anything else gives a null
		// bitmap.
		if (!url.startsWith("http")) {
			return null;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			InputStream is = conn.getInputStream();
			// The whole body is held in memory because it is decoded twice, once for bounds and
			// once for pixels, and a network stream cannot be read again.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = is.read(buffer)) != -1) {
					bytes.write(buffer, 0, n);
				}
			} finally {
				is.close();
				conn.disconnect();
			}
			byte[] data2 = bytes.toByteArray();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data2, 0, data2.length, options);
			int sample = 1;
			// The sample doubles while halving it again still leaves both sides at or above size.
			// For example, 1000×800 with size 200 gives 2, then 4 (250×200), and stops before 8
			// because 1000/8 = 125 is below 200.
			while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			return BitmapFactory.decodeByteArray(data2, 0, data2.length, options);
		} catch (Exception e) {
			Logger.warn("image " + url + ": " + e);
			return null;
		}
	}
}
