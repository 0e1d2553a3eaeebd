/*
 * Scrolls the remote test page's ScrollView to its bottom with fullScroll(FOCUS_DOWN), which also
 * moves focus toward the bottom.
 */
package com.soldania.epg.android.activity.setting;

import android.widget.ScrollView;

/**
 * 将ScrollView滚动到底部
  */
class ScrollToBottomRunnable implements Runnable {
    /**
     * ScrollView所属的Activity
     */
    final SettingRomoteTestActivity activity;

    ScrollToBottomRunnable(SettingRomoteTestActivity activity) {
        this.activity = activity;
    }

    /**
     * 将滚动条移动到最大限位
     */
    @Override
    public void run() {

        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
