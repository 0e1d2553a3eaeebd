/*
 * Runs the last save of the remote setup steps as an AsyncTaskBase. doInBackground fetches the
 * remote code for step.selectedModel and writes it to the app's remote home and to the
 * preferences. onPostExecute then either opens step 3_1 or closes the screen, and shows a toast
 * when no code came back.
 */
package com.soldania.epg.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

/**
 * Fetches the chosen model's remote data in the background and saves it both to the app's remote
 * home and to the default preferences.
 */
class RemoteStep3SaveTask extends AsyncTaskBase<Void, Void, String> {

	/**
	 * The setup screen whose selection is read, whose preferences and app are written, and which
	 * is continued from or finished.
	 */
	final RemoteEnviromentSettingStep3 step;
	RemoteStep3SaveTask(RemoteEnviromentSettingStep3 s,Context context, String message) {
		super(context, message);
		step = s;
	}

	@Override
	protected String doInBackground(Void... params) {
		// This stays empty when no model is selected, and onPostExecute then shows the failure
		// toast.
		String remote = "";
		if (step.selectedModel != null) {
			// Blocking network call on the worker thread, with the step as its first argument.
			remote = NetworkDataBusiness.getRemote(step, step.selectedModel.id);
			// An empty code means the request failed; the saved remote is kept.
			if (StringUtil.isEmpty(remote)) {
				return remote;
			}
			SharedPreferences.Editor editor = step.getDefaultPreferences().edit();
			// The app's RemoteHome object is changed in place and saved through the app before the
			// preference edits are committed.
			RemoteHome remoteHome = step.getApp().getRemoteHome();
			remoteHome.device_model = remote;
			remoteHome.device_name = step.selectedModel.name;
			step.getApp().saveRemoteHome(remoteHome);
			// stb_name and stb_id come from the selected model, and stb_remote holds the fetched
			// code, the same value stored as device_model.
			editor.putString("stb_name", step.selectedModel.name);
			editor.putString("stb_id", step.selectedModel.id);
			editor.putString("stb_remote", remote);
			// A model without a brand leaves any earlier stb_brand_name as it was, unless
			// brandName is set below.
			if (step.selectedModel.brand != null) {
				editor.putString("stb_brand_name", step.selectedModel.brand);
			}
			// This is written after the model's own brand, so a non-empty brandName overrides it.
			if (StringUtil.isNotEmpty(step.brandName)) {
				editor.putString("stb_brand_name", step.brandName);
			}
			// All keys go through one editor, so they are committed together.
			editor.commit();

		}
		return remote;

	}

	@Override
	protected void onPostExecute(String value) {
		super.onPostExecute(value);
		// running is false while the task works, and is set true again on finish or on cancel.
		step.running = true;
		if (StringUtil.isNotEmpty(value)) {
			// From settings, the flow continues to step 3_1; otherwise this screen just closes.
			if(step.fromSettings){
				Intent intent = new Intent(step,
						RemoteEnviromentSettingStep3_1.class);
				Bundle bundle = new Bundle();
				bundle.putBoolean("setting", true);
				intent.putExtras(bundle);
				// This screen is not finished here, so it stays below step 3_1.
				step.startActivity(intent);
			}else
				
				step.finish();
		} else {
			ToastUtil.show("没有获得遥控器数据", step);
		}
	
		
	}

	@Override
	protected void onCancelled() {
		step.running = true;
	}

	@Override
	protected void onPreExecute() {
		step.running = false;
		super.onPreExecute();
	}

}
