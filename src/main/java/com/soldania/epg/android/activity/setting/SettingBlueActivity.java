/*
 * Pairs the phone with a Bluetooth remote whose name starts with UNIMOTE. On creation it lists
 * bonded devices with matching names and asks to turn Bluetooth on if it is off. If nothing
 * matched and Bluetooth is already on, it starts discovery, and the results go to
 * discoveryReceiver. Item taps, the title bar and the scan button are handled by helper listener
 * objects built around this activity. connectDevice, pairDevice and saveDeviceAddress are
 * package-visible entry points: the first two pair on worker threads, and the last stores an
 * address in the current RemoteHome.
 */
package com.soldania.epg.android.activity.setting;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.adapter.UnimoteAdapter;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.DevicePo;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Set;

public class SettingBlueActivity extends BaseActivity {
    ListView deviceList;
    BluetoothAdapter bluetoothAdapter;
    /**
     * Read from the "edit" intent extra in onCreate; false when the extra is absent.
     */
    boolean editMode;
    ArrayList<DevicePo> devices;
    UnimoteAdapter adapter;
    public final int requestEnableBluetooth = 10;
    public final int requestDiscoverable = 11;
    /**
     * Null until connectDevice runs; after that it holds the dialog from the most recent call.
     */
    ProgressDialog progressDialog = null;
    private ImageView headerImage;
    private boolean fromSettings = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_unimote);

        editMode=this.getIntent().getBooleanExtra("edit", false);
        
        ((Button) findViewById(R.id.unimote_scan)).setOnClickListener(new BlueScanClickListener(this));

        devices = new ArrayList<DevicePo>();
        deviceList = (ListView) this.findViewById(R.id.unimote_list);
        adapter = new UnimoteAdapter(this, devices);

        deviceList.setAdapter(adapter);

        deviceList.setOnItemClickListener(itemClickListener);
        IntentFilter discoveryFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receiver is registered before the adapter check, so onDestroy's unregisterReceiver
        // always has a matching registration. This includes the path that calls finish() when the
        // phone has no Bluetooth.
        this.registerReceiver(discoveryReceiver, discoveryFilter);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth; that case goes to the else
        // branch, which shows a toast and closes the screen.
        if (null != bluetoothAdapter) {
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    // The name check ignores case, so a bonded device named "unimote 2" becomes
                    // "UNIMOTE 2" and is kept. Devices that report no name are skipped before
                    // toUpperCase is called.
                    if (device.getName() != null && device.getName().toUpperCase().startsWith("UNIMOTE")) {
                        DevicePo po = new DevicePo(device.getName(), device.getAddress());
                        // Devices are deduplicated by address, not by name. A second bonded entry
                        // with an address already in the list is dropped, and an entry with a new
                        // address is added.
                        if (devices.size() == 0) {
                            devices.add(po);
                        } else {
                            // add the device only if its address is not listed yet
                            boolean known = false;
                            for (int i = 0; i < devices.size(); i++) {
                                if (devices.get(i).deviceAddress.equals(po.deviceAddress)) {
                                    known = true;
                                    break;
                                }
                            }
                            if (!known) {
                                devices.add(po);
                            }
                        }
                        // After each added device, the list is refreshed and the ListView is
                        // resized to the full height of all its rows.
                        adapter.notifyDataSetChanged();
                        setListViewHeight(deviceList);
                    }

                }
            }
            // If Bluetooth is off, enabling it is requested here. The isEnabled check before
            // discovery runs again afterwards, so discovery only starts if the adapter is already
            // on at that point.
            if (!bluetoothAdapter.isEnabled()) {
                requestBluetoothEnable();
            }

            initViews();
            initData();
            // No matching bonded device was found and Bluetooth is on. Disable scanning, show the
            // empty view and start discovery. Results arrive through discoveryReceiver as
            // ACTION_FOUND and ACTION_DISCOVERY_FINISHED.
            if (deviceList.getCount() == 0 && bluetoothAdapter.isEnabled()) {
                findViewById(R.id.unimote_scan).setEnabled(false);
                this.findViewById(R.id.unimote_vew).setVisibility(View.VISIBLE);
                this.findViewById(R.id.unimote_scaned_list).setVisibility(View.GONE);
                // Any discovery still running is cancelled first so that startDiscovery begins a
                // fresh scan.
                if (this.bluetoothAdapter.isDiscovering()) {
                    this.bluetoothAdapter.cancelDiscovery();
                }

                this.bluetoothAdapter.startDiscovery();
            }

        } else {
            ToastUtil.show("您的手机没有蓝牙设备");
            this.finish();

        }
    }

    /**
     * Shows an indeterminate progress dialog that the user can cancel. Pairing with po then runs
     * on a new thread, and its results go to a PairResultHandler bound to this activity and po.
     */
    void connectDevice(DevicePo po) {
        progressDialog = ProgressDialog.show(this, "连接中...", "如提示输入配对密钥，请输入：\n0000", true, true);
        PairResultHandler handler = new PairResultHandler(this, po);

        new Thread(new PairRunnable(this, po, handler)).start();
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
        HeaderBar headerBar = new HeaderBar(this);
        // The "setting" extra chooses between the step-one header with logo and content visible
        // and the plain pairing title.
        fromSettings = this.getIntent().getBooleanExtra("setting", false);
        headerImage = (ImageView) this.findViewById(R.id.unimote_image);

        // A long press on the header image opens the menu built in onCreateContextMenu.
        registerForContextMenu(headerImage);
        if (fromSettings) {
            headerBar.setTitle("第一步");
            this.findViewById(R.id.title_logo).setVisibility(View.VISIBLE);
            headerBar.setContentVisibility(View.VISIBLE);
        } else {
            headerBar.setTitle("Unimote 蓝牙配对");
        }
        headerBar.setListener(titleBarListener);
    }

    @Override
    public void initData() {
        super.initData();
    }

    AdapterView.OnItemClickListener itemClickListener = new BlueDeviceItemClickListener(this);

    ActionListener titleBarListener = new BlueToolbarListener(this);

    private final BroadcastReceiver discoveryReceiver = new BlueDiscoveryReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discovery is stopped when the screen goes away so the radio does not keep scanning.
        if (null != bluetoothAdapter)
            bluetoothAdapter.cancelDiscovery();
        this.unregisterReceiver(discoveryReceiver);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.add(0, 1, 0, "连接到蓝牙");
        menu.add(0, 2, 0, "连接到耳机");
    }

    /**
     * Item 1 stores "isplayer" as false and item 2 stores it as true. Returning true marks the
     * selection as handled for every item id, including unknown ones.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case 1:
                PreferenceUtil.setPreference("isplayer", false, this);
                break;

            case 2:
                PreferenceUtil.setPreference("isplayer", true, this);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sets the ListView's height to the sum of its rows plus the dividers between them. For
     * example, 3 rows of 40 px with 2 px dividers give 120 + 2 × (3 − 1) = 124 px.
     */
    public static void setListViewHeight(ListView listView) {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {

            return;
        }

        int totalHeight = 0;

        // Each row is built fresh and measured with spec 0 (UNSPECIFIED), so it reports its
        // natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {

            // listAdapter.getCount()返回数据项的数目

            View listItem = listAdapter.getView(i, null, listView);

            // 计算子项View 的宽高

            listItem.measure(0, 0);

            // 统计所有子项的总高度

            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();



        // listView.getDividerHeight()获取子项间分隔符占用的高度

        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        listView.setLayoutParams(params);

    }

    /**
     * Runs SaveRemoteThread for po on a new thread, so the caller returns at once.
     */
    void pairDevice(DevicePo po) {
        new SaveRemoteThread(this, po).start();
    }

    /**
     * Replaces only deviceAddress on the app's current RemoteHome and then persists the whole home
     * through the app.
     */
    void saveDeviceAddress(String address) {
        RemoteHome home = this.getApp().getRemoteHome();
        home.deviceAddress = address;
        this.getApp().saveRemoteHome(home);
    }
}
