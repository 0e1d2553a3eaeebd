/*
 * Reports the phone's remote binding and per-program channel clicks to the backend via
 * ApiClient.request. Each request sends parallel key and value arrays, where position i of one
 * names position i of the other. Every call reads the operator id from the application's current
 * RemoteHome. The synchronous methods return the JSON reply's status flag, falling back to false
 * when the request, the parsing or the flag lookup fails.
 */
package com.soldania.epg.android.business;

import android.app.Activity;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.util.DeviceUtil;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.android.logging.Logger;

import org.json.JSONObject;

public class StatisticsBusiness {
	public static boolean saveRemote(String name, String mac, Activity activity) {

		boolean flag = false;
		// The RemoteHome lookup sits outside the try, so it must be non-null here or the exception
		// reaches the caller.
		RemoteHome rh = EpgApplication.getAppContext().getRemoteHome();
		String operatorId = rh.getOperator_id();
		
		// Keys and values must keep the same order and count; a new field goes into both arrays at
		// the same index.
		Object[] keys = new Object[] { "mobile_id", "device_name", "model",
				"mac", "operator_id" };
		Object[] values = new Object[] { DeviceUtil.getMobileId(), // mobile_id
				name, // device_name
				android.os.Build.MODEL, // model
				mac, // mac
				operatorId
		};
		try {
			String jsonStr = ApiClient.request("remote_user/index", keys, values);
			JSONObject json = new JSONObject(jsonStr);
			flag = json.getBoolean("status");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Delegates to SendActionTask, passing the activity twice along with a progress message, the
	 * device name, the MAC and the callback; execute() starts it, and this method returns nothing
	 * itself.
	 */
	public static void saveRemote(BaseActivity activity, String name,
			String mac, ResultCallback<Boolean> callback) {
		SendActionTask task = new SendActionTask(activity, "正在获取数据列表......",
				activity, name, mac, callback);
		task.execute();
	}

	/**
	 * Same request as the two-argument saveChannelNum; the activity parameter is never read.
	 */
	@Deprecated
	public static boolean saveChannelNum(Channel channel, Program program,
			Activity activity) {
		boolean flag = false;
		String wikiId = "";
		if (program.wiki != null) {
			wikiId = program.wiki.id;
		}

		RemoteHome rh = EpgApplication.getAppContext().getRemoteHome();
		String operatorId = rh.getOperator_id();
		
		Object[] keys = new Object[] { "mobile_id", "mobile_brand",
				"mobile_model",
				"channel_code", "click_time", "wiki_id", "program_name",
				"program_start_time", "program_end_time", "operator_id" };
		Object[] values = new Object[] {
				DeviceUtil.getMobileId(),
				android.os.Build.MANUFACTURER,
				android.os.Build.MODEL, channel.code,
				TimeUtil.getCurrentTime(), wikiId, program.name, program.start_time,
				program.end_time,operatorId };

		try {
			String jsonStr = ApiClient
					.request("analytics/program_action", keys, values);
			JSONObject json = new JSONObject(jsonStr);
			flag = json.getBoolean("status");
		} catch (Exception e) {
			Logger.error(e);
		}
		return flag;
	}

	/**
	 * Sends one program_action event: device id, maker, model, channel code, click time, wiki id,
	 * program name, start and end times, and operator id.
	 */
	public static boolean saveChannelNum(Channel channel, Program program) {
		boolean flag = false;
		String wikiId = "";
		// A program without a wiki is sent with an empty wiki_id.
		if (program.wiki != null) {
			wikiId = program.wiki.id;
		}

		RemoteHome rh = EpgApplication.getAppContext().getRemoteHome();
		String operatorId = rh.getOperator_id();
		
		Object[] keys = new Object[] { "mobile_id", "mobile_brand",
				"mobile_model",
				"channel_code", "click_time", "wiki_id", "program_name",
				"program_start_time", "program_end_time", "operator_id" };
		Object[] values = new Object[] {
				DeviceUtil.getMobileId(),
				android.os.Build.MANUFACTURER,
				android.os.Build.MODEL, channel.code,
				TimeUtil.getCurrentTime(), wikiId, program.name, program.start_time,
				program.end_time,operatorId };

		try {
			String jsonStr = ApiClient
					.request("analytics/program_action", keys, values);
			JSONObject json = new JSONObject(jsonStr);
			flag = json.getBoolean("status");
		} catch (Exception e) {
			// Failures are logged through Logger instead of printed, and the result stays false.
			Logger.error(e);
		}
		return flag;
	}
}
