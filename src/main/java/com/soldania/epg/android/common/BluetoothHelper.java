/*
 * A single Handler bound to the main looper, so messages posted from any thread are handled on the
 * UI thread. getInstance keeps one instance and swaps in the latest non-null context. Every later
 * message uses that context to start activities and show toasts.
 */
package com.soldania.epg.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.soldania.epg.android.activity.main.ProgramInfoActivity;

/**
 * The app's one handler on the main thread: worker threads and dialogs post numbered messages to it.
 * 26 opens the program in Bundle "program", 27 says there is no detail, 31 shows the remote being
 * tried (arg1 of arg2, obj[0] the TextView, obj[1] the remote's name), 32 says the first remote is
 * already reached.
 */
public class BluetoothHelper extends Handler {

	private static BluetoothHelper instance;

	private Context context;

	private BluetoothHelper(Context context) {
		super(Looper.getMainLooper());
		this.context = context;
	}

	/**
	 * The shared helper, now reporting to the given context.
	 */
	public static synchronized BluetoothHelper getInstance(Context context) {
		if (instance == null) {
			instance = new BluetoothHelper(context);
		} else if (context != null) {
			// A null context keeps the previous one, so getInstance() never clears it.
			instance.context = context;
		}
		return instance;
	}

	public static synchronized BluetoothHelper getInstance() {
		return getInstance(null);
	}

	/**
	 * The helper through which keys reach the remote device.
	 */
	public static BluetoothHelper getDevice() {
		return getInstance();
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 26:
			if (context == null) return;
			Intent intent = new Intent(context, ProgramInfoActivity.class);
			intent.putExtras((Bundle) msg.obj);
			// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
			// that is not an Activity.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			break;
		case 27:
			ToastUtil.show("暂无节目详情", context);
			break;
		case 31:
			// Example: arg1 3, arg2 10 and the name "Box" show "Box (3/10)".
			Object[] objects = (Object[]) msg.obj;
			((TextView) objects[0]).setText(objects[1] + " (" + msg.arg1 + "/" + msg.arg2 + ")");
			break;
		case 32:
			ToastUtil.show("已经是第一个", context);
			break;
		default:
			break;
		}
	}
}
