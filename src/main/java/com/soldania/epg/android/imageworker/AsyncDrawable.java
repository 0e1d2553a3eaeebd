/*
 * A placeholder drawable that remembers which BitmapWorkerTask is loading into its view. The link
 * is weak, so a task that nothing else holds can be collected. After that, getBitmapWorkerTask
 * returns null, as if no task were running.
 */
package com.soldania.epg.android.imageworker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * The placeholder shown while a task loads; it keeps a weak link to that task.
 */
public class AsyncDrawable extends BitmapDrawable {
	private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

	/** bitmap may be null: no placeholder image. */
	AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
		super(res, bitmap);
		bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
	}

	BitmapWorkerTask getBitmapWorkerTask() {
		return bitmapWorkerTaskReference.get();
	}
}
