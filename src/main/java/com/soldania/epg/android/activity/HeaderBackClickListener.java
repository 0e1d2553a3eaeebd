/*
 * Forwards header clicks to the header bar's current action listener, passing the clicked view's
 * id; clicks are ignored while no listener is set.
 */
package com.soldania.epg.android.activity;

import android.view.View;

class HeaderBackClickListener implements View.OnClickListener {
  final HeaderBar header;

  HeaderBackClickListener(HeaderBar header) {this.header = header;}

  @Override
  public void onClick(View v) {
    if (header.listener != null) {
      header.listener.onAction(v, v.getId());
    }
  }
}
