/*
 * Receives BlueConnectRunnable's result on the thread that owns this Handler: 10 means connected
 * and 11 means failed. On success it dismisses the progress dialog and pairs the device while the
 * "isFrist" preference is unset. It then either returns to the home edit page or opens the tip
 * page and finishes the Bluetooth page with RESULT_OK. On failure it dismisses the dialog and
 * shows a long toast.
 */
package com.soldania.epg.android.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soldania.epg.android.entity.DevicePo;
import com.soldania.epg.android.util.PreferenceUtil;

/**
 * 监听蓝牙建立创建是否成功，用于更新界面使用
  */
class BlueConnectHandler extends Handler{
    /**
     * 用户连接的设备
     */
    private final DevicePo device;
    /**
     *  该监听器所属的处理器
     */
    final BlueDeviceItemClickListener listener;

    /**
     * 构造函数，其中保存着蓝牙设备处理的相关数据
     *
     * @param listener 所属的列表点击处理器
     * @param device 连接的设备
     */
    BlueConnectHandler(BlueDeviceItemClickListener listener, DevicePo device)
    {
        this.listener = listener;
        this.device = device;
    }
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // 连接成功
            case 10:
                listener.activity.progressDialog.dismiss();
                // 配对只进行一次
                boolean readPair = PreferenceUtil.getBoolean("isFrist", false);
                if (!readPair) {
                    listener.activity.pairDevice(device);
                    // The flag is written right after pairDevice is called, whatever that call
                    // leads to, so every later successful connection skips pairing.
                    PreferenceUtil.putBoolean("isFrist", true);
                }
                // 标志位为true，那么转向设置界面，于是需要清理设置页面之前的所有页面
                if (listener.activity.editMode == true) {
                    Intent intent = new Intent(listener.activity,
                            SettingHomeEditActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if a SettingHomeEditActivity is already in the
                    // task, the activities above it are closed instead of a new copy being
                    // stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listener.activity.startActivity(intent);
                } else {
                    // 跳转到提示页面
                    Intent intent = new Intent(
                            listener.activity, SettingTipActivity.class);
                    listener.activity.startActivity(intent);
                    listener.activity.setResult(Activity.RESULT_OK);
                    listener.activity.finish();
                }
                break;
            // 返回11则认为连接失败
            case 11:
                listener.activity.progressDialog.dismiss();
                Toast.makeText(
                        listener.activity,
                        "蓝牙连接失败，请检查设备是否开启及配对密钥输入是否正确！",
                        Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
