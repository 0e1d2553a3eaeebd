/*
 * A tap on a device in the Bluetooth list shows a progress dialog. It then starts a
 * BlueConnectRunnable thread whose result goes to a new BlueConnectHandler for that same device.
 */
package com.soldania.epg.android.activity.setting;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.DevicePo;

/**
 * 蓝牙设备列表点击事件：显示连接进度并在后台连接所选设备
  */
class BlueDeviceItemClickListener implements
        AdapterView.OnItemClickListener {
    /**
     * 该处理器作用的Activity
     */
    final SettingBlueActivity activity;

    BlueDeviceItemClickListener(SettingBlueActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示加载框并启动连接线程
     *
     * @param adapterView 操作设备的列表
     * @param view 操作列表的视图
     * @param position 操作的位置
     * @param id 本次操作的列表项编号
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        // The dialog is kept in activity.progressDialog because BlueConnectHandler dismisses it
        // through that field on both 10 and 11. The last two show arguments make it indeterminate
        // and not cancelable.
        DevicePo device = (DevicePo) adapterView.getItemAtPosition(position);
        // 显示连接中的进度框
        activity.progressDialog = ProgressDialog.show(activity, "连接中...",
                "如提示输入配对密钥，请输入：\n0000", true, false);
        // 处理连接结果的Handler
        BlueConnectHandler resultHandler = new BlueConnectHandler(
                this, device);
        // 在后台线程中连接设备
        new Thread(new BlueConnectRunnable(this, device,
                resultHandler)).start();
    }

}
