/*
 * Handles header actions while a remote is being tested. Back only closes the screen. The right
 * icon saves the tested model and closes with result code 44: it writes the model JSON under
 * stb_remote, clears stb_id and stores the model's name as stb_brand_name.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RomoteTestActionListener implements ActionListener {
	final RomoteTest test;
	RomoteTestActionListener(RomoteTest r){
		test=r;
	}
	@Override
	public void onAction(View v, int id) {
		switch (id) {
		case R.id.header_back_container:
			test.finish();
			break;
			
		case R.id.header_right_icon:
			final SharedPreferences.Editor editor = test.getDefaultPreferences().edit();
			// A negative index is clamped so the first model is saved.
			if (test.index < 0)
				test.index = 0;
			// The index must stay below the model count; only the negative side is clamped above.
			editor.putString("stb_remote",
					test.remoteModels.get(test.index).model_remote);
			editor.putString("stb_id", "");
			editor.commit();
			
			editor.commit();
			try {
				PreferenceUtil.putString(
						"stb_brand_name",
						new JSONObject(test.remoteModels
								.get(test.index).model_remote)
								.getString("name"), test);
			} catch (JSONException e) {
				// A name that fails to parse is only logged, and the remote settings written above
				// stay saved.
				Logger.error(e);
			}
			
			Intent intent = new Intent(test,
					RemoteAutoActivity.class);
			test.setResult(44, intent);
		
			test.finish();
			break;
		}
	}

}
