/*
 * Sends the key for a tapped grid cell to the model under test at test.index, after
 * AppConstants.onRemoteKeyPressed runs.
 */
package com.soldania.epg.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;

class RomoteTestKeyItemListener implements AdapterView.OnItemClickListener {
	final RomoteTest test;
	RomoteTestKeyItemListener(RomoteTest r){
		test=r;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AppConstants.onRemoteKeyPressed(test);
		String key = "";
		// Positions 0 to 8 each pick one key; for example, 4 gives num1 and 6 gives voldown. Any
		// other position leaves key empty, and it is still sent.
		switch (position) {
		case 0:
			key = "volup";
			break;
		case 1:
			key = "up";
			break;
		case 2:
			key = "chup";
			break;
		case 3:
			key = "left";
			break;
		case 4:
			key = "num1";
			break;
		case 5:
			key = "right";
			break;
		case 6:
			key = "voldown";
			break;
		case 7:
			key = "down";
			break;
		case 8:
			key = "chdown";
			break;
		}
		SendRemoteBusiness.sendRemoteKey(key, test.bluetoothHelper,
				test, test.remoteModels
						.get(test.index));
	}
	
}
