/*
 * Opens the settings page for a tapped child row, chosen by group and then child position. Group 0
 * holds the account entry; group 1 holds the home, advanced and welcome settings; group 2 holds
 * the suggestion, about and beginner guide pages.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.soldania.epg.android.activity.setting.SettingHomeActivity;
import com.soldania.epg.android.activity.setting.SettingWelcomeActivity;
import com.soldania.epg.android.activity.user.AccountManage;
import com.soldania.epg.android.common.AppConstants;

class MainSettingsChildClickListener implements ExpandableListView.OnChildClickListener {
  final MainSettingsActivity activity;

  MainSettingsChildClickListener(MainSettingsActivity activity) {this.activity = activity;}

  @Override
  public boolean onChildClick(ExpandableListView parent, View v,
                              int groupPosition, int childPosition, long id) {
    // In groups 0 and 2 each case starts its own activity. Group 1 only picks the intent and
    // relies on the single start call below. Positions with no case start nothing.
    Intent i = null;
    switch (groupPosition) {
      case 0:
        switch (childPosition) {
          case 0:
            i = new Intent(activity, AccountManage.class);
            activity.startActivity(i);
            break;
          default:
            break;
        }
        break;

      case 1:


        switch (childPosition) {
          case 0:
            i = new Intent(activity, SettingHomeActivity.class);
            break;
          case 1:
            i = new Intent(activity, SettingAdvance.class);
            break;
          case 2:
            i = new Intent(activity, SettingWelcomeActivity.class);
            break;
          default:
            break;
        }
        if (i != null) {
          activity.startActivity(i);
        }
        break;

      case 2:
        switch (childPosition) {
          case 0:
            i = new Intent(activity, SuggestActivity.class);
            activity.startActivity(i);
            break;
          case 1:
            i = new Intent(activity, AboutActivity.class);
            activity.startActivity(i);

            break;

          case 2:
            // The back-key lock flag is cleared before the beginner guide is opened from settings.
            AppConstants.isBackKeyLocked = false;
            i = new Intent(activity, BeginnerGuideActivity.class);
            activity.startActivity(i);

            break;
          default:
            break;
        }
        break;

      default:
        break;
    }
    // Returning false tells the ExpandableListView the child click was not handled.
    return false;
  }
}
