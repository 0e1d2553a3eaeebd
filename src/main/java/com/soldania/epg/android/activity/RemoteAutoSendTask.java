/*
 * Runs the automatic search on a background thread. For each remote model in turn, it sends the
 * voldown key, posts message 31 with the model's name and position, and waits two seconds. It
 * shares selectedIndex and pendingSetting with the touch listener: a release clears pendingSetting
 * and holds the walk at the current model. After the last model, it posts a final message, calls
 * onRemoteKeyPressed and resets both fields.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteAutoSendTask implements Runnable{
	final RemoteAutoLongClickListener listener;
	String remoteName = null;

	RemoteAutoSendTask(RemoteAutoLongClickListener l){
		listener = l;
	}
	@Override
	public void run() {
		int i = 0;
		// The bound is size+1 so that one extra pass, with i equal to size, reaches the finishing
		// branch. For example, three models give passes 0, 1, 2 and 3. The loop also ends once
		// autoSetting is false.
		while (i < listener.activity.remoteModels.size()+1&&listener.activity.autoSetting) {
			if (!listener.activity.pendingSetting) {
				// keeps the current index while the search is paused
				continue;
			} else {
				listener.activity.selectedIndex = i;
				Object[] obj  = {listener.activity.titleView, "",
						listener.activity.remoteLayout };
				
				// Finishing pass: arg1 and arg2 both equal the model count, and the name slot is
				// empty.
				if(i==listener.activity.remoteModels.size()){
					listener.activity.bluetoothHelper.obtainMessage(
							31, i,listener.activity.remoteModels.size(),obj).sendToTarget();
					AppConstants.onRemoteKeyPressed(listener.activity);
					listener.activity.selectedIndex=-1;
					listener.activity.pendingSetting = false;
					break;
				}
				SendRemoteBusiness.sendRemoteKey(
						"voldown", listener.activity.bluetoothHelper,
						listener.activity,
						listener.activity.remoteModels.get(i));
				try {
					 // The name comes from the model_remote JSON. If parsing fails, a toast is
					 // shown, but i still advances to the next model.
					 remoteName = new JSONObject(listener.activity.remoteModels.get(i).model_remote).getString("name");
					 Object[] objects  = {listener.activity.titleView, remoteName,
								listener.activity.remoteLayout };
					listener.activity.bluetoothHelper.obtainMessage(
						31, i+1,listener.activity.remoteModels.size(),objects).sendToTarget();
				} catch (JSONException e) {
					ToastUtil.show("请重新进入，确保数据加载完全", listener.activity);
				}
				i++;
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					
				}
			}
		}
		
	}

}
