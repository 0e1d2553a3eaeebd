/*
 * Dialog click handler for a failed key test on the remote test screen. It sets the tested key's
 * status image to the fail drawable and switches the screen back to its button row. The activity's
 * showFailure then handles the three test buttons.
 */
package com.soldania.epg.android.activity.setting;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.soldania.epg.android.R;

/**
 * 遥控器按钮测试对话框的点击事件
  */
class RemoteTestFailListener implements
        DialogInterface.OnClickListener {
    /**
     * 该事件所属的Activity
     */
    final SettingRomoteTestActivity activity;

    /**
     * 该事件所对应的ImageView
     */
    private final ImageView imageView;

    /**
     * imageView is the status image of the one key this dialog was built for.
     */
    RemoteTestFailListener(SettingRomoteTestActivity activity,
            ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * 当用户点击后，显示测试失败的状态
     *
     * @param dialog 对话框
     * @param which 对话框的操作标志
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Marks this button's test as failed, switches from the ready panel back to the button
        // row, and passes all three test buttons to showFailure.
        this.imageView.setImageResource(R.drawable.remote_test_fail);
        activity.findViewById(R.id.ll_btns).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.layout_ready).setVisibility(View.GONE);
        // The same three buttons are passed whichever key failed.
        activity.showFailure(new Button[] { activity.volumeUpButton,
                activity.channel1Button, activity.channelUpButton });
    }
}
