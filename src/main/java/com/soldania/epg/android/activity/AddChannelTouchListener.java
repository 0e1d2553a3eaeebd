/*
 * Turns a finger lift on one of four category rows of AddChannelActivity into navigation. Three
 * rows open AddChannelByTypeActivity with extras naming the category, and the network row opens
 * ProvinceChooseActivity for a result. Only ACTION_UP starts anything, and other actions fall
 * through the outer switch. The listener returns true for every event, which consumes it, so the
 * view's own touch handling and any click listener on these rows never run.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.util.PreferenceUtil;

class AddChannelTouchListener implements View.OnTouchListener {
    final AddChannelActivity activity;

    AddChannelTouchListener(final AddChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            // Each category opens AddChannelByTypeActivity with a display name and type. Local
            // also passes the current home's city and province.
            Intent intent = new Intent(activity,AddChannelByTypeActivity.class);
            switch (view.getId()) {
            case R.id.type_re:
                intent.putExtra("name", "央视");
                intent.putExtra("type", "cctv");
                activity.startActivity(intent);
                break;
            case R.id.custom_re:
                intent.putExtra("name", "卫视");
                intent.putExtra("type", "tv");
                activity.startActivity(intent);
                break;
            case R.id.local_re:
                intent.putExtra("name", "本地");
                intent.putExtra("type", "local");
                // City and province are read from the app's current remote home at the moment of
                // the lift, so the opened screen gets the values stored then.
                intent.putExtra("city", activity.getApp()
                        .getRemoteHome().getCity_name());
                intent.putExtra("province", activity.getApp()
                        .getRemoteHome().getProvince_name());
                activity.startActivity(intent);
                break;
            case R.id.net_re:
                Intent provinceIntent = new Intent(activity,
                        ProvinceChooseActivity.class);
                // The flag is stored before startActivityForResult, so it is already in place when
                // the chooser starts. Request code 1 marks this return in AddChannelActivity's
                // onActivityResult.
                PreferenceUtil.putBoolean("isNotSetValue", true, activity);
                activity.startActivityForResult(provinceIntent, 1);
                break;
            }
            break;
        }
        if (view.getId() == R.id.net_re) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
            }
        }
        // Returning true for every view and action, including ACTION_DOWN, is what makes this
        // listener receive the matching ACTION_UP.
        return true;
    }
}
