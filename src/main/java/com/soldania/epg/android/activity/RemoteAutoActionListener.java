/*
 * Handles the header back action of the automatic remote search. It closes the activity and clears
 * the remote model list held on EpgApplication, so later screens no longer see it.
 */
package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;

class RemoteAutoActionListener implements ActionListener {
	final RemoteAutoActivity activity;
	RemoteAutoActionListener(RemoteAutoActivity a){
		activity=a;
	}
	@Override
	public void onAction(View v, int id) {
		switch (id) {
		case R.id.header_back_container:
			activity.finish();
			((EpgApplication)activity.getApplication()).setRemoteModels(null);
			break;
		}
	}
}
