/*
 * Adapts BeginnerGuideActivity to the Refreshable interface, so code that can only ask for a
 * refresh still advances the guide. It keeps no state beyond the activity reference.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.callback.Refreshable;

/**
 * Refresh callback that just calls activity.openOperatorSetting().
 */
class BeginnerGuideCallback implements Refreshable {
    final BeginnerGuideActivity activity;

    BeginnerGuideCallback(BeginnerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.openOperatorSetting();
    }
}
