/*
 * Consumes every group header click by returning true, so tapping a settings group header does not
 * expand or collapse it.
 */
package com.soldania.epg.android.activity;

import android.view.View;
import android.widget.ExpandableListView;

class MainSettingsGroupClickListener implements ExpandableListView.OnGroupClickListener {
  final MainSettingsActivity activity;

  MainSettingsGroupClickListener(MainSettingsActivity activity) {this.activity = activity;}

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v,
                              int groupPosition, long id) {
    return true;
  }
}
