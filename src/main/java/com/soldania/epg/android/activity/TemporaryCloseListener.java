package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

/**
 * Only the header back area finishes the activity; any other action id is ignored.
 */
class TemporaryCloseListener implements ActionListener {
    final TemporaryActivity activity;

    TemporaryCloseListener(TemporaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View view, int id) {
        switch (id) {
        case R.id.header_back_container:
            activity.finish();
            break;
        }
    }
}
