/*
 * A dialog button listener whose onClick does nothing; it never reads the SettingHomeEditActivity
 * it holds.
 */
package com.soldania.epg.android.activity.setting;

import android.content.DialogInterface;

class HomeEmptyClickListener implements DialogInterface.OnClickListener {
    final SettingHomeEditActivity activity;

    HomeEmptyClickListener(SettingHomeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
