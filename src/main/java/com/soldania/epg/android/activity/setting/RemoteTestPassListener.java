/*
 * Dialog click handler for a passed key test. It sets the tested key's status image and then has
 * the activity check whether to show the finish button.
 */
package com.soldania.epg.android.activity.setting;

import android.content.DialogInterface;
import android.widget.ImageView;

/**
 * 测试对话框按钮点击事件，执行的逻辑
  */
class RemoteTestPassListener implements DialogInterface.OnClickListener {
    /**
     * 遥控器测试Activity
     */
    final SettingRomoteTestActivity activity;

    /**
     * 操作对应的ImageView
     */
    private final ImageView imageView;

    /**
     * imageView is fixed per listener, so each listener updates only one status image.
     */
    RemoteTestPassListener(SettingRomoteTestActivity activity,
            ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * 当用户点击时，将当前显示的图片设为Activity中保存的图片
     *
     * @param dialog 操作本次的对话框
     * @param which 其他选项
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Gives the test image the activity's passed drawable, then shows the finish button once
        // all three keys have passed.
        imageView.setImageDrawable(activity.emptyDrawable);
        activity.showFinishIfAllPassed();
    }
}
