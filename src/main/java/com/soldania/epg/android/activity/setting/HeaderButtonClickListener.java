/*
 * Forwards a click on the title bar's action view to the bar's current ActionListener, with the
 * view's id as the action id; without a listener nothing happens.
 */
package com.soldania.epg.android.activity.setting;

import android.view.View;

class HeaderButtonClickListener implements View.OnClickListener {
    final SettingTitleBar titleBar;

    HeaderButtonClickListener(SettingTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        if (titleBar.listener != null) {
            titleBar.listener.onAction(view, view.getId());
        }

    }
}
