/*
 * Turns a key name into IR bytes and pushes them to the box. sendRemoteKey is the core: it picks
 * the remote JSON (the given model's, or getSavedRemote), getCode converts the key's hex to bytes,
 * and send routes them to DeviceHelper when isHeadset holds, else to the shared
 * BluetoothConnector. sendNum and sendRemoteKeyThread wrap it in worker threads. validate and
 * validateAuto are checks screens run before sending, and showToast lets worker threads report
 * back on the UI thread.
 */
package com.soldania.epg.android.business;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.core.BluetoothConnector;
import com.soldania.epg.android.device.DeviceHelper;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends remote keys to the set-top box. A remote is a flat JSON object: "name" and, for each key
 * (up, down, left, right, ok, menu, back, exit, volup, voldown, mute, chup, chdown, power,
 * num0..num9), the IR code as a hex string. The code's bytes go to the Bluetooth box through the
 * connector, or out of the headset jack (connectType "1") through DeviceHelper.
 */
public class SendRemoteBusiness {

	/**
	 * Sends a key of the saved remote on a worker thread.
	 */
	public static void sendRemoteKeyThread(final String key, final BluetoothHelper helper,
			final Activity activity) {
		// A plain thread, so the caller returns at once; the boolean result is dropped and
		// failures only show as toasts.
		new Thread(new Runnable() {
			@Override
			public void run() {
				sendRemoteKey(key, helper, activity, null);
			}
		}).start();
	}

	/**
	 * Sends a key with the codes of model, or of the saved remote when model is null. Blocks while
	 * writing; false when nothing was sent.
	 */
	public static boolean sendRemoteKey(String key, BluetoothHelper helper, Activity activity,
			RemoteModel model) {
		if (StringUtil.isEmpty(key)) {
			return false;
		}
		// A non-null model overrides the saved remote for this one send only.
		String remote = model != null ? model.model_remote : getSavedRemote();
		if (StringUtil.isEmpty(remote)) {
			showToast(activity, "请先设置机顶盒遥控器");
			return false;
		}
		byte[] code = getCode(remote, key);
		// null covers a missing key, an odd-length or non-hex code and malformed JSON, all without
		// a toast.
		if (code == null) {
			return false;
		}
		return send(code, helper, activity);
	}

	/**
	 * Switches the box to the channel's number: its digits one by one, the pause set by "speed"
	 * between them, then "ok" unless isSendOk is off. mode 1 (from the screens) tells the user.
	 */
	public static void sendNum(final Channel channel, final Activity activity,
			final BluetoothHelper helper, final int mode) {
		if (channel == null || StringUtil.isEmpty(channel.channelNum)) {
			showToast(activity, "该频道没有频道号");
			return;
		}
		if (mode == 1) {
			showToast(activity, "切换到 " + channel.name);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The pause between digits in milliseconds, 250 unless changed; it is read once
				// per call.
				int speed = PreferenceUtil.getInt("speed", 250, activity);
				String num = channel.channelNum.trim();
				// Example: channelNum " 1-23 " trims to "1-23"; the "-" is skipped, so num1, num2
				// and num3 are sent, each followed by the pause, then ok.
				for (int i = 0; i < num.length(); i++) {
					char c = num.charAt(i);
					if (c < '0' || c > '9') {
						continue;
					}
					// The first failed digit ends the thread, so neither ok nor the statistics
					// call follows it.
					if (!sendRemoteKey("num" + c, helper, activity, null)) {
						return;
					}
					pause(speed);
				}
				if (PreferenceUtil.getBoolean("isSendOk", true, activity)) {
					sendRemoteKey("ok", helper, activity, null);
				}
				// the switch is counted with the program on air
				if (channel.getCurrentProgram() != null) {
					StatisticsBusiness.saveChannelNum(channel, channel.getCurrentProgram());
				}
			}
		}).start();
	}

	/**
	 * True when the saved remote can be sent: Bluetooth connected, or the headset path chosen.
	 */
	public static boolean validate(BluetoothHelper helper, Activity activity) {
		if (StringUtil.isEmpty(getSavedRemote())) {
			showToast(activity, "请先设置机顶盒遥控器");
			return false;
		}
		return validateAuto(helper, activity);
	}

	/**
	 * True when keys can go out at all (auto match brings its own candidate codes).
	 */
	public static boolean validateAuto(BluetoothHelper helper, Activity activity) {
		if (isHeadset()) {
			return true;
		}
		// Only STATE_CONNECTED passes, so a connection still in progress fails the check and shows
		// the toast.
		BluetoothConnector connector = BluetoothConnector.getInstance(activity, helper);
		if (connector != null && connector.state == BluetoothConnector.STATE_CONNECTED) {
			return true;
		}
		showToast(activity, "请先连接蓝牙遥控器");
		return false;
	}

	/**
	 * Keeps the address on the current home and connects to it in the background.
	 */
	public static void bindBlueService(final String address, final Activity activity,
			final BluetoothHelper helper) {
		final BluetoothAdapter adapter = AppConstants.getBluetoothAdapter();
		if (StringUtil.isEmpty(address) || adapter == null) {
			return;
		}
		// The address is stored on the home before connecting, so it stays saved even if the
		// connection later fails.
		EpgApplication app = (EpgApplication) activity.getApplication();
		RemoteHome home = app.getRemoteHome();
		home.deviceAddress = address;
		app.saveRemoteHome(home);
		new Thread(new Runnable() {
			@Override
			public void run() {
				BluetoothDevice device = adapter.getRemoteDevice(address);
				BluetoothConnector.getInstance(activity, helper).connect(device);
			}
		}).start();
	}

	/**
	 * The current remote's JSON: the current home's (every save screen writes it there), else the
	 * one the shared refresher was built with.
	 */
	static String getSavedRemote() {
		EpgApplication app = EpgApplication.getAppContext();
		// The home's device_model wins even when the refresher holds a different remote.
		if (app != null && StringUtil.isNotEmpty(app.getRemoteHome().device_model)) {
			return app.getRemoteHome().device_model;
		}
		return AppConstants.dataRefresher == null ? null : AppConstants.dataRefresher.remoteJson;
	}

	/**
	 * The key's code in the remote JSON as bytes; null when the remote has no such key.
	 */
	public static byte[] getCode(String remote, String key) {
		try {
			String hex = new JSONObject(remote).optString(key, "");
			// Example: "0A1B" has length 4 and gives the bytes 0x0A and 0x1B; "ABC" is odd-length
			// and gives null.
			if (hex.length() == 0 || hex.length() % 2 != 0) {
				return null;
			}
			byte[] code = new byte[hex.length() / 2];
			for (int i = 0; i < code.length; i++) {
				// Each pair parses to 0..255, and the cast keeps the low eight bits, so "FF"
				// becomes -1 as a Java byte.
				code[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
			}
			return code;
		} catch (JSONException | NumberFormatException e) {
			return null;
		}
	}

	static boolean isHeadset() {
		EpgApplication app = EpgApplication.getAppContext();
		return app != null && app.getRemoteHome().headPayer();
	}

	static boolean send(byte[] code, BluetoothHelper helper, Activity activity) {
		// The headset path skips the connector entirely and shows no toast on failure.
		if (isHeadset()) {
			return DeviceHelper.send(code);
		}
		BluetoothConnector connector = BluetoothConnector.getInstance(activity, helper);
		// A missing connector and a failed write are treated the same.
		if (connector == null || !connector.write(code)) {
			showToast(activity, "蓝牙遥控器未连接");
			return false;
		}
		return true;
	}

	static void showToast(final Activity activity, final String text) {
		if (activity == null) {
			return;
		}
		// Toasts must be shown on the UI thread, and callers such as the sendNum thread run
		// elsewhere.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show(text, activity);
			}
		});
	}

	/**
	 * An interrupt cuts the pause short and is swallowed, which clears the interrupt flag, so the
	 * digit loop carries on.
	 */
	static void pause(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// sends the next digit sooner
		}
	}
}
