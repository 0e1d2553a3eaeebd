/*
 * Common base for the app's screens. It sets screen orientation, adds each screen to a shared
 * activity stack in initViews, gives access to the shared preferences file and the EpgApplication,
 * and handles the three activity results used in Bluetooth remote setup. Subclasses call initViews
 * and initData themselves, from onCreate or onResume, and the base initData does nothing.
 * Background calls go through executeMethod, which runs a reflective call and reports to a
 * ResultCallback.
 */
package com.soldania.epg.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.activity.main.MainTabController;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.business.SensorBusiness;
import com.soldania.epg.android.common.ActivityStack;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.core.BluetoothConnector;
import com.soldania.epg.android.task.DataRefresher;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.util.StringUtil;

import java.lang.reflect.Method;

public class BaseActivity extends Activity {
	/**
	 * volatile, so a value written on one thread is seen by others; this class never changes it.
	 */
	public volatile boolean running = true;
	
	public static final int REQUEST_ADD_CHANNEL = 11;
	public static final int REQUEST_ENABLE_BLUETOOTH = 2;
	public static final int REQUEST_BIND_BLUE = 1;
	public static final int RESULT_REMOTE_STR = 3;
	
	public AlertDialog dialog;
	public BluetoothHelper bluetoothHelper;
	public MainTabController stateListener;
	
	/**
	 * Built with this activity; subclasses set it on their title and header bars.
	 */
	public ActionListener defaultCallback = new BaseCloseListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Orientation is set before super.onCreate and set again in every onResume.
		SensorBusiness.setOrientation(this);
		super.onCreate(savedInstanceState);
		bluetoothHelper = BluetoothHelper.getInstance(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SensorBusiness.setOrientation(this);
	}

	public void initViews() {
		// Subclass overrides call super first, so each screen is added to the shared
		// ActivityStack.
		ActivityStack.getInstance().add(this);
	}
	
	public void initData() {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only these three request codes are handled; a subclass that overrides this without
		// calling super, such as AddChannelActivity, skips all of them.
		switch (requestCode) {
		case REQUEST_BIND_BLUE:
			if (resultCode == RESULT_OK) {
				// The address stored under DeviceBrandActivity.DEVICE_ADDRESS_KEY is bound as the
				// Bluetooth service; a cancelled result does nothing.
				Bundle bundle = data.getExtras();
				SendRemoteBusiness.bindBlueService(
						bundle.getString(DeviceBrandActivity.DEVICE_ADDRESS_KEY), this, bluetoothHelper);
			}
			break;
		case REQUEST_ENABLE_BLUETOOTH:
			if(resultCode == RESULT_OK){
				// Once the user has enabled Bluetooth, reconnect to the device saved in the
				// remote-home record; with no saved address there is nothing to connect.
				String address = getApp().getRemoteHome().deviceAddress;
				if (StringUtil.isEmpty(address)) {
					return;
				}
				BluetoothDevice device = AppConstants.getBluetoothAdapter().getRemoteDevice(address);
				AppConstants.getBluetoothConnector(this, bluetoothHelper).connect(device);
			} else {
				ToastUtil.show("必须启用蓝牙方可使用本系统", this);
			}
			break;
		case RESULT_REMOTE_STR:
			if (resultCode == RESULT_OK) {
				String dataStr = data.getStringExtra("remote_str");
				// Replaces the shared refresher in AppConstants with one built from the returned
				// remote_str text.
				AppConstants.dataRefresher = new DataRefresher(dataStr);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 请求启用蓝牙
	 */
	public void requestBluetoothEnable() {
		// The system prompt's answer comes back to onActivityResult under
		// REQUEST_ENABLE_BLUETOOTH.
		Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH);
	}
	
	private void reserved() {
	}
	
	public SharedPreferences getPreferences(String key) {
		// An overload by file name, separate from Activity.getPreferences(int); the file is
		// private to the app.
		return getSharedPreferences(key, MODE_PRIVATE);
	}
	
	public SharedPreferences getDefaultPreferences() {
		// All screens share the one "setting" file through this, e.g. the first-start flag read by
		// AreaNetworkActivity.
		return getPreferences("setting");
	}
	
	public String getOperatorId() {
		return getApp().getRemoteHome().getOperator_id();
	}
	
	/**
	 * 通知状态接口
	 */
	public void notifyState(MainTabController controller) {
		// Without a connector or a controller the method returns before reading any state.
		BluetoothConnector btConnector = AppConstants.getBluetoothConnector(this,bluetoothHelper);
		if (btConnector == null) return;
		if (controller == null) return;
		// 0 means disconnected, 3 connected, 2 connecting; any other value leaves the controller
		// untouched.
		int state = btConnector.state;
		if (state == BluetoothConnector.STATE_NONE) {
			controller.showRemoteTabIdle();
		} else if (state == BluetoothConnector.STATE_CONNECTED) {
			controller.showRemoteTabActive();
		} else if (state == BluetoothConnector.STATE_CONNECTING) {
			controller.showQuickPanel();
		}
	}
	
	/**
	 * 当前EpgApplication对象
	 */
	public EpgApplication getApp() {
		// The cast throws ClassCastException unless the app runs with EpgApplication as its
		// Application class.
		return (EpgApplication) getApplication();
	}
	
	public <T> void executeMethod(Method method, Object object, ResultCallback<T> callback, Object... parameters) {
		// Each call starts a new task that receives method, object and parameters unchanged and
		// reports to callback.
		new ReflectiveInvokeTask(this, this, method, object, parameters, callback).execute();
	}
}
