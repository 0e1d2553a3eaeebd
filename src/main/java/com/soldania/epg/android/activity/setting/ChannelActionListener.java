/*
 * Routes header actions of SettingChannelActivity by view id. The back area closes the screen, the
 * header button opens AddChannelActivity, and any other id is ignored.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.AddChannelActivity;
import com.soldania.epg.android.callback.ActionListener;

class ChannelActionListener implements ActionListener {

    final SettingChannelActivity activity;

    ChannelActionListener(SettingChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View v, final int action) {
        switch (action) {
            case R.id.header_back_layout://返回上一级
                activity.finish();
                break;
            case R.id.header_button_view://添加频道
                // The channel screen is not finished here, so leaving AddChannelActivity returns
                // to it.
                Intent intent = new Intent(activity, AddChannelActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
