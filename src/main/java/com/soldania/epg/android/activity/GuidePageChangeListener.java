/*
 * Loads the weekly guide lazily, one day at a time, as the user swipes between the seven day
 * pages. It also records on the activity which day is selected.
 */
package com.soldania.epg.android.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 *
 * 页面改变监听器
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
  final OneWeekGuideNewActivity activity;

  GuidePageChangeListener(OneWeekGuideNewActivity activity) {this.activity = activity;}

  public void onPageSelected(int position) {
    // Pages count from zero while days count from one. Swiping to the third page gives position 2,
    // so selectedDay becomes 3 and dayList3 is checked.
    activity.selectedDay = position + 1;
    //当前选择几号
    switch (position + 1) {
      case 1:
        // A day is loaded only while its list has no adapter, so returning to a page whose list
        // already has one does not fetch it again.
        if (activity.dayList1.getAdapter() == null) {
          activity.loadDay(position + 1);
        }
        break;
      case 2:
        if (activity.dayList2.getAdapter() == null) {
          activity.loadDay(position + 1);
        }
        break;
      case 3:
        if (activity.dayList3.getAdapter() == null) {
          activity.loadDay(position + 1);
        }
        break;
      case 4:
        if (activity.dayList4.getAdapter() == null) {
          activity.loadDay(position + 1);
        }
        break;
      case 5:
        if (activity.dayList5.getAdapter() == null) {
          activity.loadDay(position + 1);
        }
        break;
      case 6:
        if (activity.dayList6.getAdapter() == null) {
          activity.loadDay(position + 1);
        }
        break;
      case 7:
        if (activity.dayList7.getAdapter() == null) {
          activity.loadDay(position + 1);
        }
        break;
    }
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Scroll callbacks only write debug logs under the tag "k".
    Log.d("k", "onPageScrolled - " + position);
  }

  public void onPageScrollStateChanged(int state) {
    Log.d("k", "onPageScrollStateChanged - " + state);
  }
}
