package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

/**
 * Finishes the activity only for a title bar's back button; other action ids are ignored.
 */
class BaseCloseListener implements ActionListener {
    final BaseActivity activity;

    BaseCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View view, int id) {

        switch (id) {
        case R.id.header_back_container:
        case R.id.header_back_layout:
            activity.finish();
            break;
        }
    }
}
