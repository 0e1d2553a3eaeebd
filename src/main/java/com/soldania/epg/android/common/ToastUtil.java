/*
 * Shows toasts and small popups for the app. Every form that takes a Context falls back to the
 * application context when it gets null, so toasts can be raised from code that holds no activity.
 * The showDefault and showToast forms simply route to the two-argument show.
 */
package com.soldania.epg.android.common;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.entity.Channel;

/**
 * Short messages; forms without a Context use the application.
 */
public class ToastUtil {

	/**
	 * Returns context unchanged when it is non-null; otherwise it returns
	 * EpgApplication.getAppContext().
	 */
	private static Context ctx(Context context) {
		return context != null ? context : EpgApplication.getAppContext();
	}

	public static void show(String msg) {
		show(msg, null);
	}

	public static void show(String msg, Context context) {
		Toast.makeText(ctx(context), msg, Toast.LENGTH_SHORT).show();
	}

	public static void show(int resId, Context context) {
		Toast.makeText(ctx(context), resId, Toast.LENGTH_SHORT).show();
	}

	/** A toast with an icon left of the text. */
	public static void show(String msg, Context context, int icon) {
		// The toast's view is built by hand: a horizontal row with the platform toast frame as
		// background, the icon, then the text.
		Context c = ctx(context);
		LinearLayout layout = new LinearLayout(c);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setBackgroundResource(android.R.drawable.toast_frame);
		ImageView image = new ImageView(c);
		image.setImageResource(icon);
		layout.addView(image);
		TextView text = new TextView(c);
		text.setText(msg);
		layout.addView(text);
		Toast toast = new Toast(c);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showDefault(String msg) {
		show(msg, null);
	}

	public static void showToast(String msg) {
		show(msg, null);
	}

	public static void showToast(String msg, Context context) {
		show(msg, context);
	}

	/**
	 * Shows an image hint at x, y (pixels from the top left) that closes when tapped.
	 */
	public static void showPopup(Activity activity, int drawable, int x, int y) {
		ImageView image = new ImageView(activity);
		image.setImageResource(drawable);
		// The final true makes the popup focusable, so it takes touches itself. Together with
		// setOutsideTouchable, a touch outside it can also close it.
		final PopupWindow popup = new PopupWindow(image, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popup.setOutsideTouchable(true);
		image.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				popup.dismiss();
			}
		});
		// Gravity LEFT | TOP makes x and y offsets from the top-left corner of the activity's
		// window.
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, x, y);
	}

	/**
	 * A tap on a channel that is already among the local ones: it says so.
	 */
	public static void handleAddedChannel(Context context, Channel channel, Object adapter) {
		// channel must be non-null. The message is the channel name followed by a fixed suffix.
		show(channel.name + "已添加", context);
	}
}
