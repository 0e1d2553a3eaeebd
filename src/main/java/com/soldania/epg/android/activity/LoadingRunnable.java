/*
 * Runs the loading screen's initData, printing and swallowing any exception so none escapes run.
 */
package com.soldania.epg.android.activity;

class LoadingRunnable implements Runnable {
  final LoadingActivity activity;

  LoadingRunnable(LoadingActivity activity) {this.activity = activity;}

  @Override
  public void run() {
    try {
      activity.initData();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
