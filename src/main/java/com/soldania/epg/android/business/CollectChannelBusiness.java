/*
 * Wraps the server's channel-favorites endpoints: checking a favorite, adding one, removing one,
 * and listing a user's favorites. Each operation has a blocking form that calls ApiClient.get and
 * turns the JSON reply into a String or lists. Each also has a callback form that runs the
 * blocking form on an AsyncTaskBase and passes its result to a ResultCallback. The callback forms
 * share the activity's running flag as a gate: onPreExecute clears it, onPostExecute or
 * onCancelled sets it again, and a call made while it is false does nothing. The listing also
 * writes matching local Channel rows through ChannelBusiness.
 */
package com.soldania.epg.android.business;

import android.content.Context;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.entity.ChannelCollect;
import com.soldania.epg.android.entity.ChannelTv;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.util.JsonParser;
import com.soldania.epg.android.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectChannelBusiness {

	private static final String FAVORITE_ID = "favorite_id";
	/**
	 * The index endpoint serves both getMyChannelCodes and getMyChannelData; only the latter adds
	 * a logo size parameter.
	 */
	private static final String MY_CHANNEL_METHDO = "channel_favorites/index";
	private static final String CHECKED_METHOD = "channel_favorites/check";
	private static final String ADD_CHANNEL_METHOD = "channel_favorites/add";
	private static final String DEL_CHANNEL_METHDO = "channel_favorites/delete";

	/**
	 * 判断是否收藏
	 * 
	 * @param context
	 * @param userId
	 * @param channelCode
	 * @return
	 */
	public static String isChecked(Context context, String userId,  String channelCode) {
		// Names and values are parallel arrays: the name at each index pairs with the value at the
		// same index, so both must keep the same order and length.
		Object[] argNames = new Object[] { "user_id", "channel_code" };
		Object[] argValues = new Object[] { userId, channelCode};

		String id = "";
		String result = "";
		try {
			// The reply must be a JSON object, and its status value is returned as a String; a
			// missing key or a non-JSON reply raises JSONException, which is logged and leaves the
			// empty string as the result.
			result = ApiClient.get(CHECKED_METHOD, argNames, argValues);
			JSONObject jsonObject = new JSONObject(result);
			id = jsonObject.getString("status");

		} catch (JSONException e) {
			Logger.error(e);
		}
		return id;
	}

	/**
	 * 判断是否收藏
	 * 
	 * @param context
	 * @param userId
	 * @param channelCode
	 * @param callback
	 */
	public static void isChecked(final BaseActivity context, final String userId,
			 final String channelCode,final ResultCallback<String> callback) {
		// This gate is shared by every callback wrapper that receives this activity. While one
		// task is between onPreExecute and onPostExecute or onCancelled the flag is false, so a
		// second call is dropped silently and its callback is never run.
		if (context.running) {
			new AsyncTaskBase<Void, Void, String>(context,
					"正在获取数据列表......") {

				@Override
				protected void onCancelled() {
					// Without restoring the flag here, a cancelled task would leave every later
					// gated call on this activity ignored.
					context.running = true;
				}

				@Override
				protected void onPreExecute() {
					// Cleared before the background work starts, so calls made during the request
					// are ignored.
					context.running = false;
				}

				@Override
				protected String doInBackground(Void... arg0) {
					return isChecked(context, userId,  channelCode);
				}

				@Override
				protected void onPostExecute(String result) {
					// Restored before the callback runs, so the callback itself can start another
					// gated request.
					context.running = true;
					if (callback != null) {
						callback.onResult(result);
					}
				}

			}.execute();
		}
	}

	
	/**
	 * 添加收藏
	 * 
	 * @param context
	 * @param userId
	 * @param channelCode
	 * @return
	 */
	public static String addChannel(Context context, String userId,
			String channelCode) {
		Object[] argNames = new Object[] { "user_id", "channel_code" };
		Object[] argValues = new Object[] { userId, channelCode };

		String message = "";
		String result = "";
		try {
			result = ApiClient.get(ADD_CHANNEL_METHOD, argNames,
					argValues);
			JSONObject jsonObject = new JSONObject(result);
			// The reply's message value wins over success; if both are absent or JSON null the
			// empty string is returned, as it is when the reply fails to parse.
			if (!jsonObject.isNull("message")) {
				message = jsonObject.getString("message");
			} else if (!jsonObject.isNull("success")) {
				message = jsonObject.getString("success");
			}
		} catch (JSONException e) {
			Logger.error(e);
		}
		return message;
	}

	/**
	 * 添加收藏
	 * 
	 * @param context
	 * @param userId
	 * @param channelCode
	 * @param callback
	 */
	public static void addChannel(final BaseActivity context, final String userId,
			final String channelCode,final ResultCallback<String> callback) {
		// Same gate and callback order as the isChecked wrapper: the flag is cleared in
		// onPreExecute and restored in onPostExecute or onCancelled.
		if (context.running) {
			new AsyncTaskBase<Void, Void, String>(context,
					"正在获取数据列表......") {

				@Override
				protected void onCancelled() {
					context.running = true;
				}

				@Override
				protected void onPreExecute() {
					context.running = false;
				}

				@Override
				protected String doInBackground(Void... arg0) {
					return addChannel(context, userId,  channelCode);
				}

				@Override
				protected void onPostExecute(String result) {
					context.running = true;
					if (callback != null) {
						callback.onResult(result);
					}
				}

			}.execute();
		}
	}

	/**
	 * 删除收藏
	 * 
	 * @param activity
	 * @param userId
	 * @param trackId
	 * @return
	 */
	public static String delTrack(BaseActivity activity, String userId,
			String trackId) {
		// The trackId argument is sent as the channel_code value, alongside user_id.
		Object[] argNames = new Object[] { "user_id", "channel_code" };
		Object[] argValues = new Object[] { userId, trackId };

		String message = "";
		// The request is made outside the try, so whatever ApiClient.get throws is not caught
		// here; only JSONException from parsing is logged.
		String result = ApiClient.get(DEL_CHANNEL_METHDO, argNames,
				argValues);

		try {
			JSONObject jsonObject = new JSONObject(result);
			if (!jsonObject.isNull("message")) {
				message = jsonObject.getString("message");
			} else if (!jsonObject.isNull("success")) {
				message = jsonObject.getString("success");
			}
		} catch (JSONException e) {
			Logger.error(e);
		} 
		return message;
	}

	/**
	 * 删除收藏
	 * 
	 * @param activity
	 * @param userId
	 * @param trackId
	 * @param callback
	 */
	public static void delTrack(final BaseActivity activity, final String userId,
			final String trackId,final ResultCallback<String> callback) {
		// Same gate and callback order as the other wrappers; the callback gets the message or
		// success text from delTrack.
		if (activity.running) {
			new AsyncTaskBase<Void, Void, String>(activity,
					"正在获取数据列表......") {

				@Override
				protected void onCancelled() {
					activity.running = true;
				}

				@Override
				protected void onPreExecute() {
					activity.running = false;
				}

				@Override
				protected String doInBackground(Void... arg0) {
					return delTrack(activity, userId, trackId);
				}

				@Override
				protected void onPostExecute(String result) {
					activity.running = true;
					if (callback != null) {
						callback.onResult(result);
					}
				}

			}.execute();
		}
	}

	/**
	 * Returns the user's favorite channel codes joined by commas: codes a1 and b2 build "a1,b2,"
	 * and the trailing comma is then removed, giving "a1,b2". No favorites, or a failure before
	 * the first entry, gives the empty string.
	 */
	public static String getMyChannelCodes(BaseActivity activity, String userId) {
		StringBuilder sbChannelCodes = new StringBuilder();
		Object[] argNames = new Object[] { "user_id" };
		Object[] argValues = new Object[] { userId };
		String result = "";
		try {
			result = ApiClient.get(MY_CHANNEL_METHDO, argNames, argValues);

			JSONArray messageJsonArray = new JSONArray(result);
			for (int i = 0; i < messageJsonArray.length(); i++) {
				JSONObject dataJsonObject = messageJsonArray.getJSONObject(i);
				sbChannelCodes.append(dataJsonObject.getString("channel_code"))
						.append(",");
			}
		} catch (Exception e) {
			// Any Exception is caught here, so a failure partway through keeps the codes already
			// appended.
			Logger.error(e);
		}
		if(sbChannelCodes.length()>1){
			sbChannelCodes.deleteCharAt(sbChannelCodes.length() - 1);
		}
		
		return sbChannelCodes.toString();
	}
	
	/**
	 * Returns three lists in fixed order: index 0 holds entries whose channel_type is cctv, index
	 * 1 those of type tv, and index 2 everything else, including favorites with no local Channel.
	 * An exception anywhere in the loop skips the three adds, so the caller then gets an empty
	 * outer list rather than three empty ones.
	 */
	public static List<List<ChannelCollect>> getMyChannelData(BaseActivity activity, String userId) {
		Object[] argNames = new Object[] { "user_id", "channel_logo_size" };
		// channel_logo_size is sent as width,height from AppConstants; for example, 80 and 60
		// become "80,60".
		Object[] argValues = new Object[] { userId,
				AppConstants.channelLogoWidth + "," + AppConstants.channelLogoHeight };
		
		String result = "";
		List<List<ChannelCollect>> body = new ArrayList<List<ChannelCollect>>();
		try {
			result = ApiClient.get(MY_CHANNEL_METHDO, argNames, argValues);

			JSONArray messageJsonArray = new JSONArray(result);
			JsonParser<ChannelCollect> jsonParser = new JsonParser<ChannelCollect>();
			List<ChannelCollect> shouldCctvDatas = new ArrayList<ChannelCollect>();
			List<ChannelCollect> shouldTvDatas = new ArrayList<ChannelCollect>();
			List<ChannelCollect> shouldOtherDatas = new ArrayList<ChannelCollect>();
			for (int i = 0; i < messageJsonArray.length(); i++) {
				JSONObject dataJsonObject = messageJsonArray.getJSONObject(i);
				ChannelCollect channelCollect = jsonParser.parse(dataJsonObject, ChannelCollect.class);
				// The server entry's number and type are overwritten from the local Channel with
				// the same code, and that Channel is marked as a favorite and saved back.
				Channel channel = ChannelBusiness.getChannelByCode(channelCollect.channel_code);
				if(channel !=null){
					channelCollect.channel_num = channel.channelNum;
					channelCollect.channel_type = channel.channelType;
					
					channel.isMyChannel = true;
					// A failed save is logged and the entry is still bucketed, so a database error
					// does not drop it from the result.
					try {
						ChannelBusiness.getDao().createOrUpdate(channel);
					} catch (Exception e) {
						Logger.error(e);
					}
				}else{
					// An empty type matches neither cctv nor tv, so channels unknown locally land
					// in the third list.
					channelCollect.channel_num ="";
					channelCollect.channel_type ="";
				}
				
				// When live_config is null, ctv is left unset.
				if (channelCollect.live_config!= null) {
					ChannelTv tv = new ChannelTv();
					// live_config is itself a JSON string. Each of its two optional keys, when
					// present and not JSON null, supplies an id stored on the ChannelTv.
					JSONObject jsonObject = new JSONObject(channelCollect.live_config);
					// A malformed live_config, or a present sohu or topway object lacking tvid or
					// programid, throws JSONException; the outer catch then ends the whole
					// listing.
					if (jsonObject.has("sohu")&& !jsonObject.isNull("sohu")) {
						JSONObject soupJsonObject = jsonObject.getJSONObject("sohu");
						tv.sohuId = soupJsonObject.getString("tvid");
					}
					if (jsonObject.has("topway")&& !jsonObject.isNull("topway")) {
						JSONObject topwayJsonObject = jsonObject.getJSONObject("topway");
						tv.topwayId =topwayJsonObject.getString("programid");
					}
					channelCollect.ctv = tv;
				}
				if("cctv".equals(channelCollect.channel_type)){
					shouldCctvDatas.add(channelCollect);
				}else if("tv".equals(channelCollect.channel_type)){
					shouldTvDatas.add(channelCollect);
				}else{
					shouldOtherDatas.add(channelCollect);
				}
			}
			body.add(shouldCctvDatas);
			body.add(shouldTvDatas);
			body.add(shouldOtherDatas);
		} catch (Exception e) {
			Logger.error(e);
		}
		return body;
	}

	public static void getMyChannelData(final BaseActivity activity,
			final String userId, final ResultCallback<List<List<ChannelCollect>>> callback) {
		// Same gate and callback order as the other wrappers; on failure the callback receives the
		// empty outer list from getMyChannelData.
		if (activity.running) {
			new AsyncTaskBase<Void, Void, List<List<ChannelCollect>>>(activity,
					"正在获取数据列表......") {

				@Override
				protected void onCancelled() {
					activity.running = true;
				}

				@Override
				protected void onPreExecute() {
					activity.running = false;
				}

				@Override
				protected List<List<ChannelCollect>> doInBackground(Void... arg0) {
					return getMyChannelData(activity, userId);
				}

				@Override
				protected void onPostExecute(List<List<ChannelCollect>> result) {
					activity.running = true;
					if (callback != null) {
						callback.onResult(result);
					}
				}

			}.execute();
		}
	}
	
	public static void getMyChannelDataAsy(final BaseActivity activity,
			final String userId, final ResultCallback<List<List<Channel>>> callback) {
		if (activity.running) {
			new AsyncTaskBase<Void, Void, List<List<Channel>>>(activity,
					"正在获取数据列表......") {

				@Override
				protected void onCancelled() {
					activity.running = true;
				}

				@Override
				protected void onPreExecute() {
					activity.running = false;
				}

				@Override
				protected List<List<Channel>> doInBackground(Void... arg0) {
					// Two steps run in order in the background: the favorite codes are fetched
					// first, then the comma-joined string is passed with the channel/list endpoint
					// to ChannelBusiness.getChannelData, whose result goes to the callback.
					String channelCodes = getMyChannelCodes(activity, userId);
					return ChannelBusiness.getChannelData(activity,"channel/list", channelCodes);
				}

				@Override
				protected void onPostExecute(List<List<Channel>> result) {
					activity.running = true;
					if (callback != null) {
						callback.onResult(result);
					}
				}

			}.execute();
		}
	}

}
