/*
 * Forwards clicks on a HeaderBar's right icon to that header's listener, passing the clicked view
 * and its id, when a listener is set.
 */
package com.soldania.epg.android.activity;

import android.view.View;

class HeaderRightIconClickListener implements View.OnClickListener {
  final HeaderBar header;

  HeaderRightIconClickListener(HeaderBar header) {this.header = header;}

  @Override
  public void onClick(View v) {
    // Forwards the right icon's own id, header_right_icon.
    if (header.listener != null) {
      header.listener.onAction(v, v.getId());
    }
  }
}
