/*
 * Holds static values the whole app reads: image sizes, the screen size, channel and reminder
 * state and the shared DataRefresher. Until init runs, the sizes keep their defaults, which match
 * a 480 by 800 screen (480 / 6 = 80 for logoWidth). Beside the state, it offers small services:
 * the city lookup, the Bluetooth adapter and connector, key vibration, keyboard hiding, and saving
 * and loading reminder lists in private files.
 */
package com.soldania.epg.android.common;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.core.BluetoothConnector;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.task.DataRefresher;
import com.soldania.epg.android.util.PreferenceUtil;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * App-wide state and sizes, set up by init on start.
 */
public class AppConstants {

	/** Drawables shown while images load and behind logos and covers. */
	public static final int LOADING_IMAGE = R.drawable.ic_img_large;
	public static final int LOADING_ICON = R.drawable.channellistlogo;
	public static final int logoBackground = R.drawable.channellistlogo;
	public static final int introCoverBackground = R.drawable.img_large;
	public static final int defaultCover = R.drawable.img_large;

	/** Names of the category tabs, in tab order. */
	public static final int[] TAG_NAME_IDS = { R.string.tag_recommend, R.string.tag_series,
			R.string.tag_movie, R.string.tag_sports, R.string.tag_entertainment, R.string.tag_kids,
			R.string.tag_science, R.string.tag_finance, R.string.tag_general };

	/** Design height of the program cover, scaled by AppInit.scaleHeight. */
	public static final int HEIGHT_APP = 360;
	/**
	 * init leaves this at 180.
	 */
	public static int horizontalCoverHeight = 180;

	/**
	 * These defaults hold until init replaces them with the real display size.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 800;
	public static int logoWidth = 80;
	public static int logoHeight = 60;
	public static int channelLogoWidth = 60;
	public static int channelLogoHeight = 45;
	public static int coverWidth = 120;
	public static int coverHeight = 160;
	public static int advertWidth = 480;
	public static int advertHeight = 120;
	public static int programImageWidth = 160;
	public static int programImageHeight = 120;
	public static int introCoverWidth = 240;
	public static int introCoverHeight = 320;

	/** Code of the channel last switched to. */
	public static String currentChannelCode;
	public static String defaultChannelCode;
	public static int currentProgramIndex = 0;

	/** Set while the guide runs from the launch: back does not leave it. */
	public static boolean isBackKeyLocked = true;

	/** Programs with a reminder, saved in the file "remind". */
	public static List<Program> remindList = new ArrayList<Program>();

	/**
	 * May be null; getSavedRemote checks it before reading remoteJson.
	 */
	public static DataRefresher dataRefresher;

	/**
	 * Reads the screen size, scales the image sizes to it and loads the reminders.
	 */
	public static void init(Activity activity) {
		// Example for a 720-pixel-wide screen: logo 120×90, channel logo 90×67 (67.5 truncated),
		// cover 180×240, advert 720×180, program image 240×180, intro cover 360×480.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		logoWidth = screenWidth / 6;
		// The multiplication comes first; written as logoWidth * (3 / 4), integer division would
		// give 0.
		logoHeight = logoWidth * 3 / 4;
		channelLogoWidth = screenWidth / 8;
		channelLogoHeight = channelLogoWidth * 3 / 4;
		coverWidth = screenWidth / 4;
		coverHeight = coverWidth * 4 / 3;
		advertWidth = screenWidth;
		advertHeight = screenWidth / 4;
		programImageWidth = screenWidth / 3;
		programImageHeight = programImageWidth * 3 / 4;
		introCoverWidth = screenWidth / 2;
		introCoverHeight = introCoverWidth * 4 / 3;
		// remindList is replaced from the file on every init.
		loadRemindPrograms(activity);
	}

	/**
	 * The city of the last known position; the current home's city when there is none. Blocks,
	 * so run it off the UI thread.
	 */
	public static String getCityName(Context context) {
		// The home's city is the answer for every failure below.
		String city = EpgApplication.getAppContext().getRemoteHome().city_name;
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Location location = null;
			// getProviders(true) lists only enabled providers; the first one with a cached
			// position wins, however old that position is.
			for (String provider : lm.getProviders(true)) {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null) {
					location = l;
					break;
				}
			}
			// Geocoder.isPresent is false when the device has no geocoding backend, and then the
			// home city is kept.
			if (location != null && Geocoder.isPresent()) {
				List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(
						location.getLatitude(), location.getLongitude(), 1);
				if (list != null && !list.isEmpty() && list.get(0).getLocality() != null) {
					city = list.get(0).getLocality();
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing location permission, is logged and the home city is
			// returned.
			Logger.error(e);
		}
		return city;
	}

	public static BluetoothAdapter getBluetoothAdapter() {
		// Returns null on a device without Bluetooth; bindBlueService checks for that.
		return BluetoothAdapter.getDefaultAdapter();
	}

	/**
	 * The shared link to the Bluetooth box; the helper gets its messages.
	 */
	public static BluetoothConnector getBluetoothConnector(BaseActivity activity, BluetoothHelper helper) {
		return BluetoothConnector.getInstance(activity, helper);
	}

	/**
	 * Runs before a channel switch is sent to the box: the key feedback of that send.
	 */
	public static void beforeSwitchChannel(Activity activity) {
		onRemoteKeyPressed(activity);
	}

	/**
	 * Feedback of a remote key: a short vibration unless "isVidrate" is off.
	 */
	public static void onRemoteKeyPressed(Activity activity) {
		vibrate(activity, 40);
	}

	/**
	 * The automatic remote match reached the end of the list.
	 */
	public static void onMatchFinished(Activity activity) {
		vibrate(activity, 300);
	}

	private static void vibrate(Activity activity, long millis) {
		// isVidrate defaults to true, so vibration stays on until it is turned off.
		if (activity == null || !PreferenceUtil.getBoolean("isVidrate", true, activity)) {
			return;
		}
		try {
			Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null) {
				vibrator.vibrate(millis);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		// Without a focused view there is no window token, so nothing happens.
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * Loads remindList from the file "remind"; a missing or unreadable file gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public static void loadRemindPrograms(Activity activity) {
		List<Program> list = null;
		try {
			// The inner finally closes the stream even when readObject fails, and the outer catch
			// turns any failure into an empty list.
			ObjectInputStream in = new ObjectInputStream(activity.openFileInput("remind"));
			try {
				list = (List<Program>) in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// no reminders saved yet
		}
		// remindList is never left null.
		remindList = list != null ? list : new ArrayList<Program>();
	}

	/**
	 * Writes the whole list to the private file of the given name.
	 */
	public static void saveList(Context context, List<Program> list, String name) {
		try {
			// MODE_PRIVATE replaces any earlier file of that name.
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name,
					Context.MODE_PRIVATE));
			try {
				// Copied into an ArrayList, which is Serializable, so writeObject works whatever
				// List the caller passes; loadRemindPrograms reads back only the file named
				// "remind".
				out.writeObject(new ArrayList<Program>(list));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			// Failures are only logged, so the caller gets no signal.
			Logger.error(e);
		}
	}
}
