package com.soldania.epg.android.imageworker;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * The actual AsyncTask that will asynchronously process the image.
 */
class BitmapWorkerTask extends CompatAsyncTask<Object, Void, Bitmap> {
	/**
	 * Weak, so a pending task does not keep a discarded view alive; get() may return null.
	 */
	private final WeakReference<ImageView> imageViewReference;
	Object data;

	final ImageWorker imageWorker;

	public BitmapWorkerTask(ImageWorker imageWorker, ImageView imageView) {
		this.imageWorker = imageWorker;
		imageViewReference = new WeakReference<ImageView>(imageView);
	}

	/**
	 * Background processing.
	 */
	@Override
	protected Bitmap doInBackground(Object... objs) {
		// Assigned here, not in the constructor, so cancelPotentialWork sees null until the task
		// actually runs.
		data = objs[0];
		final String dataString = String.valueOf(data);
		Bitmap bitmap = null;

		// Wait here if work is paused and the task is not cancelled
		synchronized (imageWorker.pauseLock) {
			// The condition is checked again after every wakeup; an interrupt is swallowed and the
			// loop simply re-tests pause and cancellation.
			while (imageWorker.pauseWork && !isCancelled()) {
				try {
					imageWorker.pauseLock.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		// Each expensive step first checks cancellation, that the view is still bound to this
		// task, and exitTasksEarly, so abandoned work stops early.
		if (imageWorker.imageCache != null && !isCancelled()
				&& getAttachedImageView() != null && !imageWorker.exitTasksEarly) {
			bitmap = imageWorker.imageCache.getBitmapFromDiskCache(dataString);
		}

		if (bitmap == null && !isCancelled()
				&& getAttachedImageView() != null && !imageWorker.exitTasksEarly) {
			bitmap = imageWorker.processBitmap(objs[0]);
		}

		// If the bitmap was processed and the image cache is available, then
		// add the processed
		// bitmap to the cache for future use. Note we don't check if the task
		// was cancelled
		// here, if it was, and the thread is still running, we may as well add
		// the processed
		// bitmap to our cache as it might be used again in the future
		if (bitmap != null && imageWorker.imageCache != null) {
			imageWorker.imageCache.addBitmapToCache(dataString, bitmap);
		}

		return bitmap;
	}

	/**
	 * Once the image is processed, associates it to the imageView
	 */
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// if cancel was called on this task or the "exit early" flag is set
		// then we're done
		if (isCancelled() || imageWorker.exitTasksEarly) {
			// The result is discarded here even though doInBackground may already have cached it.
			bitmap = null;
		}

		final ImageView imageView = getAttachedImageView();
		if (bitmap != null && imageView != null) {
			imageWorker.fadeInBitmap(imageView, bitmap);
		}
	}

	@Override
	protected void onCancelled(Bitmap value) {
		super.onCancelled(value);
		synchronized (imageWorker.pauseLock) {
			// Wakes any task waiting on pauseLock so it can re-test its loop condition.
			imageWorker.pauseLock.notifyAll();
		}
	}

	/**
	 * Returns the ImageView associated with this task as long as the ImageView's
	 * task still points to this task as well. Returns null otherwise.
	 */
	private ImageView getAttachedImageView() {
		final ImageView imageView = imageViewReference.get();
		final BitmapWorkerTask bitmapWorkerTask = ImageWorker
				.getBitmapWorkerTask(imageView);

		// Identity check: a recycled view can still be reachable but bound to a newer task for
		// different data.
		if (this == bitmapWorkerTask) {
			return imageView;
		}

		return null;
	}
}
