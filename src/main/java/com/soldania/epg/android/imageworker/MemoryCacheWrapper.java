/*
 * Puts a memory cache in front of a disk cache. Bitmaps go into an LruCache bounded by the
 * configured kilobyte budget and are also written once as PNG files. The disk cache is read only
 * on request. findOrCreate keeps one wrapper in a retained fragment, so a rotated activity gets
 * the same caches back. Disk access is serialized on diskLock.
 */
package com.soldania.epg.android.imageworker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.LruCache;

import com.soldania.epg.android.Md5Util;
import com.soldania.epg.android.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A memory cache in front of a disk cache of PNG files named by the MD5 of the key.
 */
public class MemoryCacheWrapper {
	private static final String TAG = "MemoryCacheWrapper";

	private final ImageDiskCache params;
	private LruCache<String, Bitmap> memoryCache;
	private final Object diskLock = new Object();

	public MemoryCacheWrapper(ImageDiskCache params) {
		this.params = params;
		memoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Sizes are counted in kilobytes to match memCacheSize. Each entry counts at least
				// 1, so small bitmaps still use up budget.
				return Math.max(1, bitmap.getByteCount() / 1024);
			}
		};
	}

	/**
	 * The wrapper kept by a retained fragment, so it outlives a configuration change.
	 */
	public static MemoryCacheWrapper findOrCreate(FragmentManager fm, ImageDiskCache params) {
		RetainFragment fragment = (RetainFragment) fm.findFragmentByTag(TAG);
		if (fragment == null) {
			fragment = new RetainFragment();
			// The fragment is held locally, so the wrapper below is attached to it even before the
			// transaction has run.
			fm.beginTransaction().add(fragment, TAG).commit();
		}
		if (fragment.wrapper == null) {
			fragment.wrapper = new MemoryCacheWrapper(params);
		}
		return fragment.wrapper;
	}

	public static class RetainFragment extends Fragment {
		MemoryCacheWrapper wrapper;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setRetainInstance(true);
		}
	}

	private File fileFor(String key) {
		// Naming files by the key's MD5 keeps them valid file names whatever characters the URL
		// contains.
		return new File(params.diskCacheDir, Md5Util.md5(key) + ".png");
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return memoryCache == null ? null : memoryCache.get(key);
	}

	public Bitmap getBitmapFromDiskCache(String key) {
		synchronized (diskLock) {
			File file = fileFor(key);
			if (!file.exists()) {
				return null;
			}
			// A hit here is not copied into the memory cache, so the caller must call
			// addBitmapToCache to keep it there.
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		}
	}

	public void addBitmapToCache(String key, Bitmap bitmap) {
		if (key == null || bitmap == null) {
			return;
		}
		if (memoryCache != null) {
			memoryCache.put(key, bitmap);
		}
		synchronized (diskLock) {
			File file = fileFor(key);
			// An existing file is never rewritten. Nothing is written when the directory is
			// missing, so initDiskCache must run before files appear.
			if (file.exists() || !params.diskCacheDir.isDirectory()) {
				return;
			}
			try {
				FileOutputStream out = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} finally {
					out.close();
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public void initDiskCache() {
		synchronized (diskLock) {
			params.diskCacheDir.mkdirs();
		}
	}

	/** Files are written as they come, so there is nothing to flush. */
	public void flush() {
	}

	public void clearCache() {
		if (memoryCache != null) {
			memoryCache.evictAll();
		}
		synchronized (diskLock) {
			File[] files = params.diskCacheDir.listFiles();
			if (files != null) {
				for (File f : files) {
					// Only the top level of the directory is deleted; the directory itself stays.
					f.delete();
				}
			}
		}
	}

	public void close() {
		// Only memory is emptied; the disk files stay for the next session.
		if (memoryCache != null) {
			memoryCache.evictAll();
		}
	}
}
