/*
 * Writes a bitmap into the app's private files directory as a JPEG at quality 75.
 */
package com.soldania.epg.android.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.soldania.epg.android.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

	/**
	 * Saves the bitmap as a JPEG named name.jpg in the app's files; returns its path, or null on
	 * failure.
	 */
	public static String saveBitmap(Bitmap bitmap, String name, Context context) {
		// A file of that name already there is overwritten.
		File file = new File(context.getFilesDir(), name + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
			} finally {
				// Closed in finally, so a failed compress does not leave the stream open.
				out.close();
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			Logger.error(e);
			return null;
		}
	}
}
