/*
 * Steps the remote test back to the previous model. It sends voldown with that model and posts
 * message 31 with its name, its 1-based position and the model count.
 */
package com.soldania.epg.android.activity;

import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class RomoteTestPrevListener implements View.OnClickListener {
	final RomoteTest test;
	RomoteTestPrevListener(RomoteTest r){
		test = r;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_remote_previous:{
			// The index moves back before the bound check. Pressing at the first model puts it
			// back to 0 and posts message 32 instead of sending a key.
			test.index--;
			if (test.index >= 0) {
				SendRemoteBusiness.sendRemoteKey("voldown",
						test.bluetoothHelper, test,
						test.remoteModels.get(test.index));
				try {
					String name = new JSONObject(
							test.remoteModels.get(test.index).model_remote)
							.getString("name");
					Object[] objects = { test.titleView, name, "",
							test.titleView };
					// arg1 is index+1, so stepping back from the third model (index 2 to 1) posts
					// position 2 of the total.
					test.bluetoothHelper
							.obtainMessage(
									31,
									test.index + 1,
									test.remoteModels
											.size(), objects)
							.sendToTarget();
				} catch (JSONException e) {
					Logger.error(e);
				}
			} else {
				test.index = 0;
				test.bluetoothHelper
						.obtainMessage(
								32)
						.sendToTarget();
			}
			break;
		}
		}
	}
}
