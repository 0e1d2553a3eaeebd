package com.soldania.epg.android.imageworker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.soldania.epg.android.logging.Logger;

/**
 * This class wraps up completing some arbitrary long running work when loading
 * a bitmap to an ImageView. It handles things like using a memory and disk
 * cache, running the work in a background thread and setting a placeholder
 * image.
 */
public abstract class ImageWorker {
	/**
	 * The ACTION codes are sent to CacheCommandTask, which switches on them.
	 */
	private static final String TAG = "ImageWorker";
	private static final int FADE_IN_DURATION = 200;
	static final int ACTION_FLUSH = 0;
	static final int ACTION_INIT = 1;
	static final int ACTION_CLEAR = 2;
	static final int ACTION_CLOSE = 3;

	private boolean fadeIn = true;
	/**
	 * Read by BitmapWorkerTask on its background thread before each expensive step; setting it
	 * stops new disk reads and processing, and drops results in onPostExecute.
	 */
	boolean exitTasksEarly = false;
	/**
	 * Guarded by pauseLock; BitmapWorkerTask waits on that lock while this is true.
	 */
	protected boolean pauseWork = false;
	final Object pauseLock = new Object();

	protected Resources resources;
	private ImageDiskCache cache;
	private Bitmap loadingBitmap;
	/**
	 * Null means no memory or disk cache; every cache call in this class checks for null first.
	 */
	MemoryCacheWrapper imageCache;

	protected ImageWorker(Context context) {
		resources = context.getResources();
	}

	/**
	 * Load an image specified by the data parameter into an ImageView (override
	 * {@link ImageWorker#processBitmap(Object)} to define the processing
	 * logic). A memory and disk cache will be used if a {@link MemoryCacheWrapper}
	 * has been set using
	 * {@link ImageWorker#setImageCacheWithManager(FragmentManager, ImageDiskCache)}
	 * or {@link ImageWorker#setImageCache(MemoryCacheWrapper)}. If the image is
	 * found in the memory cache, it is set immediately, otherwise a
	 * {@link BitmapWorkerTask} will be created to asynchronously load the bitmap.
	 * 
	 * @param data
	 *            The data identifying the image to load.
	 * @param imageView
	 *            The ImageView to bind the loaded image to.
	 */
	public void loadImage(Object data, ImageView imageView) {
		// Null data is ignored; the view keeps its current drawable, and any task already bound to
		// it keeps running.
		if (data == null) {
			return;
		}

		Bitmap value = null;

		if (imageCache != null) {
			// The cache key is String.valueOf(data), the same key BitmapWorkerTask uses for disk
			// lookup and storing, so data objects with equal string forms share one entry.
			value = imageCache.getBitmapFromMemCache(String.valueOf(data));
		}

		if (value != null) {
			// Bitmap found in memory cache
			imageView.setImageBitmap(value);
		} else if (cancelPotentialWork(data, imageView)) {
			final BitmapWorkerTask task = new BitmapWorkerTask(this, imageView);
			// The AsyncDrawable must be on the view before the task runs: the task only continues,
			// and only delivers its bitmap, while the view's drawable still points back to it.
			final AsyncDrawable asyncDrawable = new AsyncDrawable(resources,
					loadingBitmap, task);
			imageView.setImageDrawable(asyncDrawable);

			// data becomes objs[0] in BitmapWorkerTask.doInBackground.
			task.executeOnExecutor(CompatAsyncTask.TASK_EXECUTOR, data);
		}
	}

	/**
	 * Set placeholder bitmap that shows when the the background thread is
	 * running.
	 * 
	 * @param bitmap
	 */
	public void setLoadingImage(Bitmap bitmap) {
		loadingBitmap = bitmap;
	}

	/**
	 * Set placeholder bitmap that shows when the the background thread is
	 * running.
	 * 
	 * @param resId
	 */
	public void setLoadingImageResource(int resId) {
		// If decoding throws, the warning is logged and the previous placeholder stays in place.
		try {
			loadingBitmap = BitmapFactory.decodeResource(resources, resId);
		} catch (Exception e) {
			Logger.warn(e);
		}
	}

	/**
	 * Adds a {@link MemoryCacheWrapper} to this worker and initializes it in a
	 * background thread.
	 * 
	 * @param fragmentManager
	 * @param diskCacheParams
	 */
	public void setImageCacheWithManager(FragmentManager fragmentManager,
			ImageDiskCache diskCacheParams) {
		this.cache = diskCacheParams;
		setImageCache(MemoryCacheWrapper.findOrCreate(fragmentManager,
				this.cache));
		// Initialization goes through CacheCommandTask with ACTION_INIT instead of running inside
		// this call.
		new CacheCommandTask(this).execute(ACTION_INIT);
	}

	/**
	 * Adds a {@link MemoryCacheWrapper} to this worker and initializes it in a
	 * background thread.
	 * 
	 * @param imageCache
	 */
	public void setImageCache(MemoryCacheWrapper imageCache) {
		this.imageCache = imageCache;
		new CacheCommandTask(this).execute(ACTION_INIT);
	}

	/**
	 * If set to true, the image will fade-in once it has been loaded by the
	 * background thread.
	 */
	public void setFadeIn(boolean fadeIn) {
		this.fadeIn = fadeIn;
	}

	public void setExitTasksEarly(boolean exitTasksEarly) {
		this.exitTasksEarly = exitTasksEarly;
	}

	/**
	 * Subclasses should override this to define any processing work that must
	 * happen to produce the final bitmap. This will be executed in a background
	 * thread and be long running. For example, you could resize a large bitmap
	 * here, or pull down an image from the network.
	 * 
	 * @param data
	 *            The data to identify which image to process, as provided by
	 *            {@link ImageWorker#loadImage(Object, ImageView)}
	 * @return The processed bitmap
	 */
	protected abstract Bitmap processBitmap(Object data);

	/**
	 * Cancels any pending work attached to the provided ImageView.
	 * 
	 * @param imageView
	 */
	public static void cancelWork(ImageView imageView) {
		final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
		if (bitmapWorkerTask != null) {
			bitmapWorkerTask.cancel(true);
		}
	}

	/**
	 * Returns true if the current download has been canceled or if there was no
	 * download in progress on this image view. Returns false if the download in
	 * progress deals with the same url. The download is not stopped in that
	 * case.
	 */
	public static boolean cancelPotentialWork(Object data, ImageView imageView) {
		final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

		if (bitmapWorkerTask != null) {
			final Object bitmapData = bitmapWorkerTask.data;
			// A task's data is only assigned in doInBackground, so a task that has not started yet
			// counts as different work and is cancelled.
			if (bitmapData == null || !bitmapData.equals(data)) {
				bitmapWorkerTask.cancel(true);
			} else {
				// The same work is already in progress.
				return false;
			}
		}
		// No task associated with the ImageView, or an existing task was
		// cancelled
		return true;
	}

	/**
	 * @param imageView
	 *            Any imageView
	 * @return Retrieve the currently active work task (if any) associated with
	 *         this imageView. null if there is no such task.
	 */
	static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			// Only an AsyncDrawable carries a task; once the final bitmap or fade drawable
			// replaces it, the view has no task.
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapWorkerTask();
			}
		}
		return null;
	}

	/**
	 * Called when the processing is complete and the final bitmap should be set
	 * on the ImageView.
	 * 
	 * @param imageView
	 * @param bitmap
	 */
	void fadeInBitmap(ImageView imageView, Bitmap bitmap) {
		if (fadeIn) {
			// Use TransitionDrawable to fade in
			final TransitionDrawable td = new TransitionDrawable(new Drawable[] {
					new ColorDrawable(Color.TRANSPARENT),
					new BitmapDrawable(resources,
							bitmap) });
			// The placeholder goes in the background so it shows beneath the transparent first
			// layer while the bitmap fades in.
			imageView.setBackgroundDrawable(new BitmapDrawable(resources,
					loadingBitmap));

			imageView.setImageDrawable(td);
			// Fade duration in milliseconds (200).
			td.startTransition(FADE_IN_DURATION);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Pause any ongoing background work. This can be used as a temporary
	 * measure to improve performance. For example background work could be
	 * paused when a ListView or GridView is being scrolled using a
	 * {@link android.widget.AbsListView.OnScrollListener} to keep scrolling
	 * smooth.
	 * <p>
	 * If work is paused, be sure setPauseWork(false) is called again before
	 * your fragment or activity is destroyed (for example during
	 * {@link android.app.Activity#onPause()}), or there is a risk the background
	 * thread will never finish.
	 */
	public void setPauseWork(boolean pauseWork) {
		synchronized (pauseLock) {
			this.pauseWork = pauseWork;
			// Only unpausing wakes waiting tasks; pausing only sets the flag, which tasks check
			// before their work, so a task already past the wait is not stopped.
			if (!this.pauseWork) {
				pauseLock.notifyAll();
			}
		}
	}

	protected void initCache() {
		if (imageCache != null)
			imageCache.initDiskCache();
	}

	protected void flushCache() {
		if (imageCache != null)
			imageCache.flush();
	}

	protected void clearCache() {
		if (imageCache != null)
			imageCache.clearCache();
	}

	protected void closeCache() {
		if (imageCache != null) {
			imageCache.close();
			// After closing, later loads skip both caches, and further cache commands do nothing
			// until setImageCache is called again.
			imageCache = null;
		}
	}

	public void flushCacheInBackground() {
		new CacheCommandTask(this).execute(ACTION_FLUSH);
	}

	public void clearCacheInBackground() {
		new CacheCommandTask(this).execute(ACTION_CLEAR);
	}

	public void closeCacheInBackground() {
		new CacheCommandTask(this).execute(ACTION_CLOSE);
	}
}
