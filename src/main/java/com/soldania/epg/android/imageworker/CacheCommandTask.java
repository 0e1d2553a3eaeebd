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
		// 0 to 3 match ImageWorker's ACTION_FLUSH, ACTION_INIT, ACTION_CLEAR and ACTION_CLOSE;
		// unknown codes do nothing.
		case 0:
			imageWorker.flushCache();
			break;
		case 1:
			imageWorker.initCache();
			break;
		case 2:
			imageWorker.clearCache();
			break;
		case 3:
			imageWorker.closeCache();
			break;
		default:
			break;
		}
		return null;
	}
}
