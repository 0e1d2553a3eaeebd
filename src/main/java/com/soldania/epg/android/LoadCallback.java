/*
 * Declares a per-bitmap callback with index and url, plus a completion callback.
 */
package com.soldania.epg.android;

import android.graphics.Bitmap;

public interface LoadCallback {

	void onBitmapLoaded(Integer index, Bitmap b, String url);

	void onComplete(Integer childcount);

}
