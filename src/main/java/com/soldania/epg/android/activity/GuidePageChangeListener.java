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

  public void onPageSelected(int arg0) {
    // Page index 0 to 6 maps to day 1 to 7; selectedDay is 1-based.
    activity.selectedDay = arg0 + 1;
    //当前选择几号
    switch (arg0 + 1) {
      case 1:
        // A day loads only while its list has no adapter, so revisiting a page keeps the loaded
        // data. Pages outside 0 to 6 only set selectedDay.
        if (activity.dayList1.getAdapter() == null) {
          activity.loadDay(arg0 + 1);
        }
        break;
      case 2:
        if (activity.dayList2.getAdapter() == null) {
          activity.loadDay(arg0 + 1);
        }
        break;
      case 3:
        if (activity.dayList3.getAdapter() == null) {
          activity.loadDay(arg0 + 1);
        }
        break;
      case 4:
        if (activity.dayList4.getAdapter() == null) {
          activity.loadDay(arg0 + 1);
        }
        break;
      case 5:
        if (activity.dayList5.getAdapter() == null) {
          activity.loadDay(arg0 + 1);
        }
        break;
      case 6:
        if (activity.dayList6.getAdapter() == null) {
          activity.loadDay(arg0 + 1);
        }
        break;
      case 7:
        if (activity.dayList7.getAdapter() == null) {
          activity.loadDay(arg0 + 1);
        }
        break;
    }
  }

  public void onPageScrolled(int arg0, float arg1, int arg2) {
    // The scroll callbacks only log.
    Log.d("k", "onPageScrolled - " + arg0);
  }

  public void onPageScrollStateChanged(int arg0) {
    Log.d("k", "onPageScrollStateChanged - " + arg0);
  }
}
