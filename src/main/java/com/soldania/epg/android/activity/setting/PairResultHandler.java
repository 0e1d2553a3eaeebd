/*
 * Handles the result of a Bluetooth pairing attempt, which PairRunnable posts as message 10 for a
 * connected device or 11 for a failure. Both cases dismiss the activity's progress dialog. On 10
 * the device may be recorded, and then the room edit page opens in edit mode or the tip page opens
 * otherwise. On 11 a long toast is shown and no screen changes.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soldania.epg.android.entity.DevicePo;
import com.soldania.epg.android.util.PreferenceUtil;

class PairResultHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored, and the progress dialog stays open.
        switch (msg.what) {
            case 10:
                activity.progressDialog.dismiss();
                // 第一次安装
                boolean isFrist = PreferenceUtil.getBoolean("isFrist", false);
                // 如果是第一次安装进行保存遥控器
                if (!isFrist) {
                    // pairDevice runs only while "isFrist" is still false, and the flag is then
                    // set to true.
                    activity.pairDevice(device);
                    PreferenceUtil.putBoolean("isFrist", true);
                }
                // 如果是编辑模式，则跳转到房间编辑页面
                if (activity.editMode) {
                    // If SettingHomeEditActivity is already in the task, the screens above it are
                    // cleared.
                    Intent edit = new Intent(activity, SettingHomeEditActivity.class);
                    edit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(edit);
                } else {
                    Intent intent = new Intent(activity, SettingTipActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                break;
            case 11:
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "蓝牙连接失败，请检查设备是否开启及配对密钥输入是否正确！",
                        Toast.LENGTH_LONG).show();
                break;
        }
    }
    
    /**
     * The device being paired; it is used only as the argument to pairDevice.
     */
    private final DevicePo device;
    final SettingBlueActivity activity;

    PairResultHandler(SettingBlueActivity activity, DevicePo device) {
        this.activity = activity;
        this.device = device;
    }
}
