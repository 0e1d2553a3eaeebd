/*
 * Acts only on finger release. If a search is running and a model is selected, it pauses the
 * search and opens RomoteTest for a result, passing that model's name and index. If no search is
 * running, it shows the pop drawable near the learn button.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteAutoTouchListener implements View.OnTouchListener {
	final RemoteAutoActivity activity;
	RemoteAutoTouchListener(RemoteAutoActivity a) {
		activity=a;
	}
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (activity.isRunning) {
				activity.isRunning = false;
				if (activity.selectedIndex != -1) {
					activity.pendingSetting = false;
					Intent intent;
					try {
						String name = new JSONObject(activity.remoteModels.get(activity.selectedIndex).model_remote).getString("name");
						intent = new Intent(activity,
								RomoteTest.class);
						Bundle bundle = new Bundle();
						bundle.putString("name", name);
						bundle.putInt("index", activity.selectedIndex);
						intent.putExtras(bundle);
						activity.startActivityForResult(intent,0);
					} catch (JSONException e) {
						ToastUtil.show("请重新进入，确保数据加载完全", activity);
					}
				}
			} else {
				// The popup sits 45 pixels below the top edge of the learn button.
				int top = activity.learnButton.getTop()+45;
				ToastUtil.showPopup(activity, R.drawable.pop, 0, top);
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view still handles it as well.
		return false;

	}
}
