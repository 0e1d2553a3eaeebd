/*
 * Wraps an activity's shared header layout. The constructor finds the title, back container, icons
 * and content area by id, and wires clicks on the back container and right icon to forwarders. The
 * listener is read when a click arrives, so setListener may be called after construction. The
 * clicked view's id tells the listener which control was pressed.
 */
package com.soldania.epg.android.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

public class HeaderBar {
  private View headerView;
  private LinearLayout backContainer;
  private ImageView rightIcon;
  private ImageView backIcon;
  /**
   * Package-private so the click forwarders can read it at click time; HeaderBackClickListener
   * drops clicks while it is null.
   */
  ActionListener listener;
  private TextView titleView;
  private LinearLayout contentLayout;
  private Activity activity;

  /**
   * Must run after setContentView with a layout that holds every header id, since each lookup
   * searches the activity's current view tree.
   */
  public HeaderBar(Activity activity) {
    super();
    this.activity = activity;
    headerView = activity.findViewById(R.id.header);
    backContainer = (LinearLayout) activity.findViewById(R.id.header_back_container);
    titleView = (TextView) activity.findViewById(R.id.header_title);
    rightIcon = (ImageView) activity.findViewById(R.id.header_right_icon);
    backIcon = (ImageView) activity.findViewById(R.id.header_back_icon);
    contentLayout = (LinearLayout) activity.findViewById(R.id.header_content);
    backContainer.setOnClickListener(new HeaderBackClickListener(this));
    rightIcon.setOnClickListener(new HeaderRightIconClickListener(this));
  }

  public ImageView getRightIcon() {
    return rightIcon;
  }

  public ImageView getBackIcon() {
    return backIcon;
  }

  public void showRightIcon() {
    rightIcon.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the whole header view, not just the back button or title.
   */
  public void hideHeader() {
    headerView.setVisibility(View.GONE);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void hideBackButton() {
    backContainer.setVisibility(View.GONE);
  }

  public void setContentVisibility(int visibility) {
    contentLayout.setVisibility(visibility);
  }

  public void setListener(ActionListener listener) {
    this.listener = listener;
  }

  public Activity getActivity() {
    return activity;
  }
}
