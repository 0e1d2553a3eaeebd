/*
 * Routes header actions for the add-channel screen; only the back layout id is handled, and it
 * closes the owning activity.
 */
package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

class AddChannelClickListener implements ActionListener {
	final AddChannelActivity activity;
	AddChannelClickListener(AddChannelActivity a){
		activity =a;
	}
	public void onAction(View v, int id) {
		switch(id){
			case R.id.header_back_layout:
				activity.finish();
				break;
		}
	}

}
