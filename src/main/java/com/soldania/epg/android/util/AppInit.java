/*
 * The scaling methods without a Context use values cached by init; before it runs, density is 1
 * and the width is 480, so scaleHeight returns its input unchanged. The Context form and
 * getScreenWidth read the display metrics on each call instead.
 */
package com.soldania.epg.android.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.soldania.epg.android.EpgApplication;

/**
 * Screen metrics, read once when the application starts. Design sizes are for a 480 px wide
 * screen.
 */
public class AppInit {
	public static final int DESIGN_WIDTH = 480;

	private static Context appContext;
	private static float density = 1.0f;
	private static int screenWidth = DESIGN_WIDTH;

	public static void init(Application application) {
		appContext = application;
		DisplayMetrics dm = application.getResources().getDisplayMetrics();
		density = dm.density;
		screenWidth = dm.widthPixels;
	}

	public static int dipToPx(float dip) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5
		// + 0.5 = 5.
		return (int) (dip * density + 0.5f);
	}

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(float dp) {
		return dipToPx(dp);
	}

	public static int getScreenWidth(EpgApplication app) {
		return app.getResources().getDisplayMetrics().widthPixels;
	}

	/** A design height scaled to the screen width. */
	public static int scaleHeight(int height) {
		// Multiplying before dividing keeps integer precision: 100 on a 720 px screen gives 72000
		// / 480 = 150.
		return height * screenWidth / DESIGN_WIDTH;
	}

	public static int scaleByScreen(int size) {
		return scaleHeight(size);
	}
}
