/*
 * Handles taps in the channel popup of MainTabController: it closes the popup, then opens the
 * channel pager for row 0 or the tag pager for row 1.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChannelPopupItemListener implements AdapterView.OnItemClickListener {
	final MainTabController owner;
	
	ChannelPopupItemListener(MainTabController controller) {
		owner = controller;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The popup is dismissed before the switch, so it closes even for a row with no case.
		owner.channelPopup.dismiss();
        switch(position) {
        case 0: 
            Intent intent = new Intent(owner.activity, MainChannelPagerActivity.class);
            // REORDER_TO_FRONT brings a pager that is already running to the top of the task
            // instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            owner.activity.startActivity(intent);
            break;
        case 1:
            intent = new Intent(owner.activity, MainTagPagerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            owner.activity.startActivity(intent);
            break;
        }
	}
}
