/*
 * A dialog button listener whose onClick only dismisses the dialog; it never reads the
 * SettingHomeActivity it holds.
 */
package com.soldania.epg.android.activity.setting;

import android.content.DialogInterface;

class HomeCancelClickListener implements DialogInterface.OnClickListener {
    final SettingHomeActivity activity;

    HomeCancelClickListener(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
