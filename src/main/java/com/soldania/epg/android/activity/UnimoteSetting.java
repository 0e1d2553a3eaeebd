/*
 * Bluetooth pairing screen for Unimote remotes. onCreate lists bonded devices whose name starts
 * with UNIMOTE, with no repeated address. When none are found and Bluetooth is on, it starts a
 * discovery scan whose results arrive through a registered receiver. Taps go to
 * DeviceItemClickListener; pairing and saving run on their own threads. A context menu on the
 * connection type icon stores the isplayer preference.
 */
package com.soldania.epg.android.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.UnimoteAdapter;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.DevicePo;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Set;

/**
 * Unimote蓝牙设备配对界面
 */
public class UnimoteSetting extends BaseActivity {
  ArrayList<DevicePo> devices;
  UnimoteAdapter deviceAdapter;
  ListView deviceList;
  public static final int MSG_CONNECTED = 10;
  public static final int MSG_CONNECT_FAILED = 11;
  ProgressDialog progressDialog = null;

  BluetoothAdapter bluetoothAdapter;

  boolean settingMode = false;
  boolean isFirstLaunch = false;
  private ImageView contextMenuView;
  AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener(this);
  ActionListener headerListener = new UnimoteCloseListener(this);

  private final BroadcastReceiver discoveryReceiver = new BluetoothDiscoveryReceiver(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_unimote_pair);
    // The extra key is read as "isFrist", so callers must use that exact key.
    isFirstLaunch = getIntent().getBooleanExtra("isFrist", false);

    findViewById(R.id.unimote_scan).setOnClickListener(new ScanClickListener(this));

    //设备列表
    devices = new ArrayList<DevicePo>();
    deviceList = (ListView) findViewById(R.id.unimote_list);
    deviceAdapter = new UnimoteAdapter(this, devices);
    deviceList.setAdapter(deviceAdapter);
    deviceList.setOnItemClickListener(itemClickListener);

    //注册下蓝牙事件广播
    IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    // The receiver is registered before the Bluetooth check, so onDestroy can unregister it even
    // when the screen finishes at once because there is no adapter.
    registerReceiver(discoveryReceiver, filter);

	  /* Get local Bluetooth adapter */
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (bluetoothAdapter == null) { // Device does not support Bluetooth
      ToastUtil.show("您的手机没有蓝牙设备",this);
      finish();
    } else {
      Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
      if (pairedDevices.size() > 0) {
        // Loop through paired devices
        for (BluetoothDevice device : pairedDevices) {
          // Devices with a null name are skipped. The prefix test ignores case because the name is
          // upper-cased first.
          if (device.getName() != null && device.getName().toUpperCase().startsWith("UNIMOTE")) {
            DevicePo device_po = new DevicePo(device.getName(), device.getAddress());
            // Repeated addresses are skipped by a linear scan; the size check only avoids that
            // scan for the first device.
            if (devices.size() == 0) {
              devices.add(device_po);
            } else {
              boolean exists = false;
              for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).deviceAddress.equals(device_po.deviceAddress)) {
                  exists = true;
                  break;
                }
              }
              if (!exists) {
                devices.add(device_po);
              }
            }
            // The adapter refresh and the height fit run once for each matching device, not once
            // after the loop.
            deviceAdapter.notifyDataSetChanged();
            fitListHeight(deviceList );
          }
        }
      }

      if (!bluetoothAdapter.isEnabled()) {
        requestBluetoothEnable();
      }

      // initViews runs after the bonded list is filled, and it reads the setting extra, so
      // settingMode stays false until this point.
      initViews();
      initData();

      //没有已配对的设备时，查找一下附近的蓝牙 设备
      if (deviceList.getCount() == 0 && bluetoothAdapter.isEnabled()) {
        //没有数据；进行扫描提示
        findViewById(R.id.unimote_scan).setEnabled(false);
        // The scan button is disabled and the progress bar shown only when the list is empty and
        // Bluetooth is already on. Any discovery in progress is cancelled so that startDiscovery
        // begins a fresh scan.
        findViewById(R.id.pb_progress).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_no_device).setVisibility(View.GONE);
        if (bluetoothAdapter.isDiscovering()) {
          bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
      }
    } //end not null
  }

  /**
   * 开始配对蓝牙
   *
   * @param device 蓝牙设备
   */
  void startPairing(DevicePo device) {
    // The dialog is indeterminate and can be cancelled. Its message tells the user to enter 0000
    // if a pairing key is asked for.
    progressDialog = ProgressDialog.show(UnimoteSetting.this,
        "连接中...", "如提示输入配对密钥，请输入：\n0000", true, true);
    RemoteConnectHandler handler = new RemoteConnectHandler(this, device);

    // The connection attempt runs on a new thread, and the task is given the handler built just
    // above with this screen and the device.
    Thread thread = new Thread(new RemoteConnectTask(this, device, handler));
    thread.start();
  }


  @Override
  protected void onResume() {
    super.onResume();
    StatsTracker.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    StatsTracker.onPause(this);
  }

  @Override
  public void initViews() {
    super.initViews();
    //顶部Title处理
    HeaderBar header = new HeaderBar(this);
    settingMode = getIntent().getBooleanExtra("setting", false);
    contextMenuView = (ImageView) findViewById(R.id.unimote_connect_type);
    registerForContextMenu(contextMenuView);
    //判断是否为用户设置，
    if (settingMode) {
      header.setTitle("第一步");
      findViewById(R.id.set_welcome_container).setVisibility(View.VISIBLE);
      header.setContentVisibility(View.VISIBLE);
    } else {
      header.setTitle("Unimote 蓝牙配对");
    }
    header.setListener(headerListener);
  }

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Discovery is cancelled here so the scan started by this screen does not keep running after
    // it is destroyed.
    if (bluetoothAdapter != null) {
      bluetoothAdapter.cancelDiscovery();
    }
    this.unregisterReceiver(discoveryReceiver);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v,
                                  ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    menu.add(0, 1, 0, "连接到蓝牙");
    menu.add(0, 2, 0, "连接到耳机");
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    // Ids 1 and 2 are the items added in onCreateContextMenu. Returning true marks the selection
    // as handled for any id.
    switch (item.getItemId()) {
      case 1:
        //连接到蓝牙
        PreferenceUtil.putBoolean("isplayer", false, this);
        break;
      case 2:
        //连接到耳机
        PreferenceUtil.putBoolean("isplayer", true, this);
        break;
    }
    return true;
  }

  /**
   * Sets the list's height to the sum of its items' measured heights plus the dividers between
   * them. For example, three 50px items with a 2px divider give 150 + 2*2 = 154. Each item view is
   * freshly created and measured with unspecified size (measure spec 0).
   */
  public static void fitListHeight(ListView listView) {

    ListAdapter adapter = listView.getAdapter();
    if (adapter == null)
      return;
    int totalHeight = 0;
    for (int i = 0; i < adapter.getCount(); i++) {
      View listItem = adapter.getView(i, null, listView);
      listItem.measure(0, 0);
      totalHeight += listItem.getMeasuredHeight();
    }
    ViewGroup.LayoutParams params = listView.getLayoutParams();
    params.height = totalHeight
        + (listView.getDividerHeight() * (adapter.getCount() - 1));
    listView.setLayoutParams(params);

  }

  /**
   * 连接
   *
   * @param deviceInfo
   */
  void connectDevice(DevicePo deviceInfo) {
   // Each call starts a new SaveRemoteThread for the given device.
   SaveRemoteThread saveRemoteThread=  new SaveRemoteThread(this, deviceInfo);
    saveRemoteThread.start();
  }


}
