/*
 * Closes UnimoteSetting when the title bar's header_back_container action arrives. Any other
 * action id has no effect, and the view argument is not used.
 */
package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

class UnimoteCloseListener implements ActionListener {
    final UnimoteSetting setting;

    UnimoteCloseListener(UnimoteSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onAction(View view, int id) {
        switch (id) {
        case R.id.header_back_container:
            setting.finish();
            break;
        }
    }
}
