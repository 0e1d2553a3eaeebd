/*
 * Closes the about screen when the header reports a click on the view whose id is
 * header_back_layout; clicks reported with any other id are ignored.
 */
package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

/**
 * 关于界面的回溯监听
 */
class AboutBackClickListener implements ActionListener {
  final AboutActivity activity;

  AboutBackClickListener(AboutActivity activity) {this.activity = activity;}

  @Override
  public void onAction(View view, int resId) {
    switch (resId) {
      case R.id.header_back_layout:
        activity.finish();
        break;
    }
  }
}
