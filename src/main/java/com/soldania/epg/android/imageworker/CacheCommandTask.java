package com.soldania.epg.android.imageworker;

/**
 * Runs a cache command of the image worker in the background.
 */
public class CacheCommandTask extends CompatAsyncTask<Object, Void, Void> {
	final ImageWorker imageWorker;

	protected CacheCommandTask(ImageWorker imageWorker) {
		this.imageWorker = imageWorker;
	}

	/**
	 * Background processing.
	 */
	@Override
	protected Void doInBackground(Object... params) {
		// The parameter must be an Integer; any other type fails the cast.
		int action = (Integer) params[0];
		switch (action) {
		// Unknown codes do nothing.
		case ImageWorker.ACTION_FLUSH:
			imageWorker.flushCache();
			break;
		case ImageWorker.ACTION_INIT:
			imageWorker.initCache();
			break;
		case ImageWorker.ACTION_CLEAR:
			imageWorker.clearCache();
			break;
		case ImageWorker.ACTION_CLOSE:
			imageWorker.closeCache();
			break;
		default:
			break;
		}
		return null;
	}
}
