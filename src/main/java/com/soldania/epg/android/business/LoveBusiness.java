/*
 * Wraps the server's program-tracking endpoints: checking whether a program is tracked, adding a
 * track with its time range and name, and deleting one by track id. The blocking forms call
 * ApiClient.get and pull a String out of the JSON reply, and the callback forms run them on an
 * AsyncTaskBase and pass the result to a ResultCallback. Two helpers expose the blocking addTrack
 * and delTrack as reflection Method objects. Except for isChecked, the callback forms use the
 * activity's running flag to drop calls made while another gated task is in progress.
 */
package com.soldania.epg.android.business;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.net.ApiClient;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.logging.Logger;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class LoveBusiness {

    private static final String DEL_TRACK_METHDO = "program_track/delete";
    private static final String CHECKED_METHOD = "program_track/check";
    private static final String ADD_TRACK_METHOD = "program_track/add";
    
    /**
     * 判断是否收藏
     * @param wikiId
     * @param userId
     * @param channelCode
     * @return
     */
    public static String isChecked(String wikiId,String userId,String channelCode){
        Object[] argNames = new Object[]{"wiki_id","user_id","channel_code"};
        Object[] argValues = new Object[]{wikiId,userId,channelCode};

        String id="";
        String result = "";
        try {
            // The reply's id value is returned; a reply without id, or one that is not JSON, gives
            // the empty string after logging.
            result = ApiClient.get(CHECKED_METHOD, argNames, argValues);
            JSONObject jsonObject = new JSONObject(result);
            id = jsonObject.getString("id");

        } catch (JSONException e) {
            Logger.error(e);
        }
        return id;
    }

    /**
     * 判断是否收藏
     * @param wikiId
     * @param userId
     * @param channelCode
     * @param callback
     */
    public static void isChecked(final String wikiId,final String userId,final String channelCode,final ResultCallback<String> callback) {

        // Built without an activity and not gated, so overlapping checks all run and each reaches
        // its callback; the overrides also call the superclass versions.
        new AsyncTaskBase<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(Void... arg0) {
                return isChecked(wikiId, userId,channelCode);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (callback != null) {
                    callback.onResult(result);
                }
            }

        }.execute();
    }

    /**
     * 添加收藏
     * @param wikiId
     * @param userId
     * @param channelCode
     * @param startTime
     * @param endTime
     * @param name
     * @return
     */
    public static String addTrack(String wikiId,String userId,String channelCode,String startTime,String endTime,String name){
        // Six names are paired with six values in matching order; startTime and endTime are passed
        // through as given, with no formatting here.
        Object[] argNames = new Object[]{"wiki_id","user_id","channel_code","start_time","end_time","name"};
        Object[] argValues = new Object[]{wikiId,userId,channelCode,startTime,endTime,name};

        String message="";
        String result = "";
        try {
            result = ApiClient.get(ADD_TRACK_METHOD, argNames, argValues);
            JSONObject jsonObject = new JSONObject(result);
            // The message value wins over success; if neither is present, or the reply fails to
            // parse, the empty string is returned.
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

    public static Method getAddTrackMethod() {
        Method method = null;
        try {
            // Looks up the six-String blocking addTrack, not the callback form; if its parameter
            // list changes, getMethod fails, the stack trace is printed and null is returned.
            method = LoveBusiness.class.getMethod("addTrack",String.class,String.class,String.class,String.class,String.class,String.class);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return method;
    }

    /**
     * 添加收藏
     *
     * @param activity
     * @param wikiId
     * @param userId
     * @param callback
     */
    public static void addTrack(final BaseActivity activity, final String wikiId,final String userId,final String channelCode,final String startTime,
                                final String endTime,final String name,final ResultCallback<String> callback) {
        if(activity.running){
            // The running flag is cleared in onPreExecute and restored in onPostExecute or
            // onCancelled, so a second gated call on the same activity is ignored until this one
            // ends and never calls back.
            new AsyncTaskBase<Void, Void, String>(activity,"正在获取数据列表......") {
                @Override
                protected void onCancelled() {
                    activity.running = true;
                }

                @Override
                protected void onPreExecute() {
                    activity.running = false;
                    super.onPreExecute();
                }

                @Override
                protected String doInBackground(Void... arg0) {
                    return addTrack(wikiId, userId,channelCode,startTime,endTime,name);
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    // Restored before the callback runs, so the callback may start another gated
                    // request.
                    activity.running = true;
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }

            }.execute();
        }
    }

    /**
     * 删除收藏
     * @param userId
     * @param trackId
     * @return
     */
    public static String delTrack(String userId,String trackId){
        // The id goes out under track_id, alongside user_id.
        Object[] argNames = new Object[]{"user_id","track_id"};
        Object[] argValues = new Object[]{userId,trackId};

        String message="";
        // The request sits outside the try, so whatever ApiClient.get throws is not caught here;
        // only parse errors are logged.
        String result = ApiClient.get(DEL_TRACK_METHDO, argNames, argValues);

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

    public static Method getDelTrachMethod() {
        Method method = null;
        try {
            // Matches the two-String blocking delTrack, not the four-argument callback form; null
            // comes back if that signature is renamed or retyped.
            method = LoveBusiness.class.getMethod("delTrack",String.class,String.class);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return method;
    }

    /**
     * 删除收藏
     *
     * @param activity
     * @param userId
     * @param trackId
     * @param callback
     */
    public static void delTrack(final BaseActivity activity, final String userId,final String trackId,final ResultCallback<String> callback) {
        // Same gate and callback order as the addTrack wrapper, with the message or success text
        // passed to the callback.
        if(activity.running){
            new AsyncTaskBase<Void, Void, String>(activity,"正在获取数据列表......") {
                @Override
                protected void onCancelled() {
                    activity.running = true;
                }

                @Override
                protected void onPreExecute() {
                    activity.running = false;
                    super.onPreExecute();
                }

                @Override
                protected String doInBackground(Void... arg0) {
                    return delTrack(userId, trackId);
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    activity.running = true;
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }

            }.execute();
        }
    }

}
