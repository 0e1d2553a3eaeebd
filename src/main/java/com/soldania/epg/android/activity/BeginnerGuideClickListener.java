/*
 * One listener can be shared by several views of the guide screen. Because the view argument is
 * ignored, every view it is attached to leads to the same operator setup step.
 */
package com.soldania.epg.android.activity;

import android.view.View;

/**
 * A click on any view calls activity.openOperatorSetting().
 */
class BeginnerGuideClickListener implements View.OnClickListener {
    final BeginnerGuideActivity activity;

    BeginnerGuideClickListener(BeginnerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openOperatorSetting();
    }
}
