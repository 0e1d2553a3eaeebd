package com.soldania.epg.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.soldania.epg.android.util.StringUtil;

/**
 *  Create simple form of internally caching and setting image into view
 *
 */
public class ImageLoader {
	/*
	 * Soft references to the decoded bitmaps, keyed by url,
	 * so that they can be GC'd when memory is low
	 * */
	Map<String, SoftReference<Bitmap>> memoryCache;
	private Context context;
	private Object lock;
	boolean enabled;
	private boolean active;
	private int minSize;
	private int maxSize;

	Bitmap placeholder;
	Handler handler;
	HandlerThread workerThread;
	private static ImageLoader instance;

	private ImageLoader(Context ctx) {
		memoryCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
		lock = new Object();
		enabled = true;
		active = true;
		minSize = 0;
		maxSize = 0;
		placeholder = null;

		workerThread = new HandlerThread("image-update");
		workerThread.start();
		// A Handler built without a Looper binds to the looper of the constructing thread, so the
		// first getInstance call must come from a thread with a looper, normally the UI thread,
		// where every posted setter will then run.
		handler = new UpdateHandler(this);
		context = ctx;

	}

	/**
	 * A range with min greater than max is ignored and the previous range kept; equal bounds are
	 * accepted.
	 */
	public void setSizeRange(int min, int max) {
		if (min <= max) {
			this.minSize = min;
			this.maxSize = max;
		}
	}

	/**
	 * Use when app is back in an active phase
	 */
	public void resume() {
		enabled = true;
		active = true;
	}

	/**
	 * Use if you want to turn off the updating of images
	 * bitmaps are still retrieved
	 */
	public void pause() {
		// Setters already queued check enabled when they run, so they are dropped while paused;
		// downloads and caching carry on.
		enabled = false;
		active = false;
	}

	/**
	 * Turns the updating of images back on and wakes any thread waiting on the lock
	 */
	public void notifyWaiters() {
		// Only enabled is restored here; active stays as pause left it.
		enabled = true;
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	/**
	 * Created lazily on first call; the context of that first call is kept and later contexts are
	 * ignored.
	 */
	public static ImageLoader getInstance(Context ctx) {
		if (instance == null) {
			instance = new ImageLoader(ctx);
		}
		return instance;
	}

	/**
	 * Returns a new loader on every call, not the shared instance, backed by a ResultHandler and
	 * with no worker thread.
	 */
	public static ImageLoader createInstance(Context ctx) {
		return new ImageLoader(ctx, "");
	}

	/**
	 * The string argument only tells this constructor apart from the singleton one; its value is
	 * not read.
	 */
	private ImageLoader(Context ctx, String unused) {
		memoryCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
		lock = new Object();
		enabled = true;
		active = true;
		minSize = 0;
		maxSize = 0;
		placeholder = null;

		// Same looper rule as the singleton: results are handled on the thread that calls
		// createInstance.
		handler = new ResultHandler(this);
		context = ctx;
	}

	/**
	 * Returns null when the url was never cached or its soft reference was cleared; a returned
	 * bitmap may already be recycled, so callers check.
	 */
	private Bitmap getMemoryBitmap(String url) {
		Bitmap b = null;
		SoftReference<Bitmap> ref;
		// if bitmap stored in memory then use it
		if (memoryCache.containsKey(url)) {
			ref = memoryCache.get(url);
			if (ref != null) {
				b = ref.get();
				return b;
			}
		}
		return b;
	}

	/**
	 * Returns null when no file exists at the path or it cannot be decoded, which callers treat as
	 * a disk cache miss.
	 */
	private Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path, createDecodeOptions());
	}

	/**
	 * Maps a url to one fixed file, cacheDir/ plus 32 hex md5 chars plus .png, so the same url
	 * always hits the same file. If md5 returns null the name becomes null.png.
	 */
	private String getCachePath(String url) {
		StringBuilder sb = new StringBuilder();
		sb.append(context.getCacheDir().toString()).append('/');
		String name = Md5Util.md5(url);
		sb.append(name).append(".png");
		return sb.toString();
	}

	/**
	 * PNG is lossless, so the quality 100 has no effect; any failure is swallowed and the image is
	 * just not cached on disk.
	 */
	void saveBitmap(String path, Bitmap b) {
		// store it in the cache dir for future use
		try {
			FileOutputStream out = new FileOutputStream(new File(path));
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
		}

	}

	/**
	 * Make recycle all the bitmaps in the memory cache
	 */
	public void clearCache() {
		// Entries stay in the map after recycling, which is why every lookup also checks
		// isRecycled.
		recycleAll();
	}

	/**
	 * Recycles every cached bitmap whose url is not in the given list
	 */
	public void releaseUnused(List<String> urlsInUse) {
		// Keys match by exact string equality; any url still on screen must be in the list, since
		// drawing a recycled bitmap fails.
		recycleExcept(urlsInUse);
	}

	private void recycleExcept(List<String> urlsInUse) {
		int k = memoryCache.keySet().toArray().length;
		for (int i = 0; i < k; i++) {
			String key = memoryCache.keySet().toArray()[i].toString();
			if (!urlsInUse.contains(key)) {
				if (memoryCache.get(key) != null && memoryCache.get(key).get() != null && !memoryCache.get(key).get().isRecycled()) {
					memoryCache.get(key).get().recycle();
				}
			}
		}
	}

	private void recycleAll() {
		int k = memoryCache.keySet().toArray().length;
		for (int i = 0; i < k; i++) {
			String key = memoryCache.keySet().toArray()[i].toString();
			if (memoryCache.get(key).get() != null && !memoryCache.get(key).get().isRecycled()) {
				memoryCache.get(key).get().recycle();
			}
		}
	}

	/**
	 * Loads a single image from the memory cache, the disk cache or the network
	 */
	public void displayImage(ImageView imageView, String url, int resId) {

		// Placeholder first, so the view shows it while loading; resId 0 keeps what the view
		// already shows, and an empty url leaves it there.
		if (resId != 0) {
			imageView.setImageResource(resId);
		}
		if (StringUtil.isEmpty(url)) {
			return; //need a url
		}

		//First check if memory cache has it
		Bitmap b = getMemoryBitmap(url);
		if (b != null && !b.isRecycled()) {
			imageView.setImageBitmap(b);
			return;
		}
		// Memory miss or recycled bitmap: the disk file is tried next, the network last.
		String path = getCachePath(url);
		b = decodeFile(path);
		// A disk hit goes back into the memory cache so the next call skips decoding.
		if (b != null) {
			SoftReference<Bitmap> ref = new SoftReference<Bitmap>(b);
			memoryCache.put(url, ref);
			imageView.setImageBitmap(b);
		} else {
			// queue job to download image
			DownloadThread downloadThread = new DownloadThread(this, new ImageRequest(this, imageView, url, path));
			downloadThread.start();
			//Now when the job is complete the handler shall call us back to set the image
		}
	}

	/**
	 * Download the bytes from supplied url
	 * @throws IOException
	 */
	final byte[] downloadBytes(String url) throws IOException {
		URL myFileUrl = new URL(url);

		HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
		// Only connecting is limited, to one second; reading has no timeout set here. An HTTP
		// error status surfaces as IOException from getInputStream. The connection is closed
		// afterwards either way.
		conn.setConnectTimeout(1000);
		InputStream is;
		try {
			is = conn.getInputStream();
			return readStream(is);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Reads to end of stream in 1 KB chunks and holds the whole body in memory; the input is
	 * closed whether or not reading succeeds.
	 */
	private byte[] readStream(InputStream is) throws IOException {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		int ch;
		byte[] buffer = new byte[1024];
		try {
			while ((ch = is.read(buffer)) != -1) {
				bytestream.write(buffer, 0, ch);
			}
		} finally {
			is.close();
		}
		bytestream.close();
		return bytestream.toByteArray();
	}

	/**
	 * This can be called externally to progressively load onto the selected imageview array
	 * @param myImageViews each image view is loaded from the urlStrings is sequence
	 * @param resIds placeholder resources, 0 for none
	 * @param listView if set, the downloaded image is set into the icon of the adapter view at position
	 */
	public void loadImages(final ImageView[] myImageViews, final String[] urlStrings, int[] resIds, final ListView listView, final int position) {

		// Runs over resIds, so resIds must not be longer than myImageViews.
		for (int i = 0; i < resIds.length; i++) {
			if (resIds[i] != 0) {
				myImageViews[i].setImageResource(resIds[i]);
			}
		}
		try {
			// All images load one after another on a single new thread; urlStrings must be at
			// least as long as myImageViews.
			new Thread(new ViewsLoadTask(this, myImageViews, urlStrings, listView, position)).start();
		} catch (Exception ex) {
		}
	}

	/**
	 * Runs on the loading thread, so every view change is posted. Null urls are skipped; other
	 * failures are logged and that image left as is.
	 */
	final void loadListImage(ImageView imageView, String url, ListView listView, int position) {
		if (url == null) {
			return;
		}
		try {
			Bitmap b = getMemoryBitmap(url);
			if (b != null && !b.isRecycled()) {
				handler.post(new ImageSetter(this, imageView, b));
				return;
			}

			String path = getCachePath(url);
			b = decodeFile(path);
			if (b != null) {
				SoftReference<Bitmap> ref = new SoftReference<Bitmap>(b);
				memoryCache.put(url, ref);
				handler.post(new DelayedImageSetter(this, imageView, b));
				return;
			}

			//Else download the URL, setting of the image will be the next update
			fetchIntoList(new ImageRequest(this, imageView, url, path), listView, position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronous download on the caller's thread. The setter is posted before caching and the PNG
	 * write, so the image appears without waiting on disk.
	 */
	private void fetchIntoList(ImageRequest req, ListView listView, int position) throws IOException {
		req.data = downloadBytes(req.url);
		if (req.data != null && req.data.length > 0) {
			Bitmap b = BitmapFactory.decodeByteArray(req.data, 0, req.data.length, createDecodeOptions());
			handler.post(new ListImageSetter(this, listView, req, b, position));
			SoftReference<Bitmap> ref = new SoftReference<Bitmap>(b);
			memoryCache.put(req.url, ref);
			saveBitmap(req.path, b);
		}
	}

	/**
	 * Unlike loadImages this works on the calling thread: disk decoding and downloads block the
	 * caller, and any exception ends the loop silently.
	 */
	public void loadBackgroundImages(final ImageView[] myImageViews, final String[] urlStrings, int[] resIds, final ListView listView, final int position) {
		try {
			for (int i = 0; i < resIds.length; i++) {
				if (resIds[i] != 0) {
					myImageViews[i].setBackgroundResource(resIds[i]);
				}
			}
			for (int i = 0; i < myImageViews.length; i++) {
				loadBackgroundListImage(myImageViews[i], urlStrings[i], listView, position);
			}
		} catch (Exception ex) {
		}
	}

	private void loadBackgroundListImage(ImageView imageView, String url, ListView listView, int position) {
		if (url == null) {
			return;
		}
		try {
			Bitmap b = getMemoryBitmap(url);
			if (b != null && !b.isRecycled()) {
				handler.post(new BackgroundSetter(this, imageView, b));
				return;
			}

			String path = getCachePath(url);
			b = decodeFile(path);
			if (b != null) {
				SoftReference<Bitmap> ref = new SoftReference<Bitmap>(b);
				memoryCache.put(url, ref);
				// Posted through the view rather than the handler, so it runs on that view's UI
				// thread.
				imageView.post(new DelayedBackgroundSetter(this, imageView, b));
				return;
			}

			//Else download the URL, setting of the image will be the next update
			fetchBackgroundIntoList(new ImageRequest(this, imageView, url, path), listView, position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Download and decode failures are swallowed; the background keeps its placeholder.
	 */
	private void fetchBackgroundIntoList(ImageRequest req, ListView listView, int position) {
		try {
			req.data = downloadBytes(req.url);
			if (req.data != null && req.data.length > 0) {
				Bitmap b = BitmapFactory.decodeByteArray(req.data, 0, req.data.length, createDecodeOptions());
				handler.post(new ListBackgroundSetter(this, listView, req, b, position));
				SoftReference<Bitmap> ref = new SoftReference<Bitmap>(b);
				memoryCache.put(req.url, ref);
				saveBitmap(req.path, b);
			}
		} catch (Exception e) {
		}
	}
	/**
	 * inSampleSize 1 decodes at full size; 2 would halve each side, so a 200x100 image would
	 * decode as 100x50.
	 */
	final BitmapFactory.Options createDecodeOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		return options;
	}
}
