/*
 * Fetches one image's bytes off the UI thread and passes the filled request to the loader's
 * handler for decoding and display.
 */
package com.soldania.epg.android;

import android.os.Message;

/**
 * Does the job of downloading images
 * 
 */
class DownloadThread extends Thread {
	final ImageLoader loader;
	ImageRequest request;

	/**
	 * Constructor
	 */
	public DownloadThread(ImageLoader imageLoader, ImageRequest req) {
		super();
		this.loader = imageLoader;
		this.request = req;
	}

	@Override
	public void run() {
		super.run();
		try {
			request.data = loader.downloadBytes(request.url);
			Message m = new Message();
			m.obj = request;
			loader.handler.sendMessage(m);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
