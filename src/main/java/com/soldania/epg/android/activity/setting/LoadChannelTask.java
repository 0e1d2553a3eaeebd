/*
 * A background task that saves channel data for SettingLoadChannelActivity from fileName and then
 * picks the next screen. doInBackground calls saveChannelsInBackground, and onPostExecute passes
 * its Boolean to handleSaveResult. As a result the save runs inside the task and navigation runs
 * in the post-execute step. Outside edit mode, the cached room's update time is saved before the
 * channels; in edit mode it is left alone.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Context;
import android.content.Intent;

import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.TimeUtil;

class LoadChannelTask extends AsyncTaskBase {

    final SettingLoadChannelActivity activity;
    /**
     * Passed unchanged as the first argument of ChannelBusiness.saveTomblie.
     */
    private final String fileName;

    LoadChannelTask(SettingLoadChannelActivity activity, Context context, String fileName) {
        super(context);
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return saveChannelsInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        // handleSaveResult unboxes this value, so doInBackground must return a non-null Boolean.
        handleSaveResult((Boolean) result);
    }

    @Override
    protected void onCancelled() {

    }

    @Override
    protected void onPreExecute() {

    }
    
    protected Boolean saveChannelsInBackground(Void... params) {
        // Inside this branch editMode is false, so getCachedRemoteHome is called with false.
        if (!activity.editMode) {
            // 保存更新时间
            RemoteHome home = activity.getApp().getCachedRemoteHome(activity.editMode);
            home.updatetime = TimeUtil.now();
            activity.getApp().saveRemoteHome(home);
        }
        return ChannelBusiness.saveTomblie(fileName, activity);
    }
    
    protected void handleSaveResult(Boolean result) {
        if (result) {
            if (activity.editMode) {
                // 添加频道完成之后跳转到主页面
                Intent mainIntent = new Intent(activity, MainActivity.class);
                // If MainActivity is already in the task, the setting screens above it are
                // cleared.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(mainIntent);
            } else {
                // 设置完成之后启动频道页面
                Intent channelActivity = new Intent(activity, SettingChannelActivity.class);
                activity.startActivity(channelActivity);
            }
        } else {
            // On failure, control goes back to the activity through onLoadFailed().
            activity.onLoadFailed();
        }
    }
}
