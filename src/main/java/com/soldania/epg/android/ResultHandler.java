package com.soldania.epg.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

/**
 * Handles result of downloading job
 * 
 */
class ResultHandler extends Handler {
	/**
	 * Associated image loader
	 */
	final ImageLoader loader;

	/**
	 * Constructor
	 */
	ResultHandler(ImageLoader imageLoader) {
		loader = imageLoader;
	}

	/**
	 * Decodes the downloaded bytes, sets the bitmap into the view and caches it
	 */
	@Override
	public void handleMessage(Message m) {
		super.handleMessage(m);
		// m.obj must be an ImageRequest; decoding and the disk write run on this handler's thread.
		// Null or empty data changes nothing.
		ImageRequest req = (ImageRequest) m.obj;
		if (req.data != null && req.data.length > 0) {
			Bitmap b = BitmapFactory.decodeByteArray(req.data, 0, req.data.length, loader.createDecodeOptions());
			req.target.setImageBitmap(b);
			SoftReference<Bitmap> ref = new SoftReference<Bitmap>(b);
			loader.memoryCache.put(req.url, ref);
			loader.saveBitmap(req.path, b);
		}
	}

}
