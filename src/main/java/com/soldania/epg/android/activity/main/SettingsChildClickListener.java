/*
 * Maps a tap on a settings list child to a screen, using the group and child positions. In group
 * 0, children 0–2 open the operator, channel and first-setup screens with "edit" set to true, and
 * child 3 opens the advanced settings. In group 1, children 0–2 open the suggestion, about and
 * beginner-guide screens. Any position without a case opens nothing.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.soldania.epg.android.activity.AboutActivity;
import com.soldania.epg.android.activity.BeginnerGuideActivity;
import com.soldania.epg.android.activity.SettingAdvance;
import com.soldania.epg.android.activity.SuggestActivity;
import com.soldania.epg.android.activity.setting.SettingChannelActivity;
import com.soldania.epg.android.activity.setting.SettingFirstActivity;
import com.soldania.epg.android.activity.setting.SettingOperatorActivity;
import com.soldania.epg.android.common.AppConstants;

class SettingsChildClickListener implements ExpandableListView.OnChildClickListener {
	final SettingsFragment owner;
	
	SettingsChildClickListener(SettingsFragment fragment) {
		owner = fragment;
	}
	
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id)
    {
        Intent intent;
        switch(groupPosition)
        {
        case 0:
            // Reset to null so the check below skips startActivity when the child position has no
            // case.
            intent = null;
            switch(childPosition)
            {
            case 0:
                intent = new Intent(owner.getActivity(), SettingOperatorActivity.class);
                intent.putExtra("edit", true);
                break;

            case 1:
                intent = new Intent(owner.getActivity(), SettingChannelActivity.class);
                intent.putExtra("edit", true);
                break;

            case 2:
                intent = new Intent(owner.getActivity(), SettingFirstActivity.class);
                intent.putExtra("edit", true);
                break;

            case 3:
                intent = new Intent(owner.getActivity(), SettingAdvance.class);
                break;
            }
            // Group 1 needs no such check, because each of its cases starts its own intent and
            // unmatched children fall through untouched.
            if(intent != null)
                owner.startActivity(intent);
            break;

        case 1:
            switch(childPosition)
            {
            case 0:
                intent = new Intent(owner.getActivity(), SuggestActivity.class);
                owner.startActivity(intent);
                break;

            case 1:
                intent = new Intent(owner.getActivity(), AboutActivity.class);
                owner.startActivity(intent);
                break;

            case 2:
                // Clears the shared static AppConstants.isBackKeyLocked flag before the guide
                // opens.
                AppConstants.isBackKeyLocked = false;
                intent = new Intent(owner.getActivity(), BeginnerGuideActivity.class);
                owner.startActivity(intent);
                break;
            }
            break;
        }
        // Returning false reports the child click as not handled, for every position.
        return false;
    }
}
