/*
 * A background task that saves channel data for the chosen operator and then updates the room and
 * opens the next screen. doInBackground calls saveOperatorInBackground, which stamps the cached
 * room's update time outside edit mode and returns ChannelBusiness.saveTomblie(operatorId,
 * activity). onPostExecute passes that Boolean to handleSaveResult. On success, the operator name
 * and id are written into the app's room. The preferences record either the end of the first start
 * or a data change before the next screen opens. On failure, the activity shows its load-failed
 * state.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.task.AsyncTaskBase;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.TimeUtil;

class OperatorSaveTask extends AsyncTaskBase {

    final SettingOperatorActivity activity;
    private final String operatorId;
    private final String operatorName;

    OperatorSaveTask(SettingOperatorActivity activity, Context context, String operatorId, String operatorName) {
        super(context);
        this.activity = activity;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return saveOperatorInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleSaveResult((Boolean) result);
    }

    @Override
    protected void onCancelled() {

    }

    @Override
    protected void onPreExecute() {
        // Keeps AsyncTaskBase's own pre-execute step, which LoadChannelTask leaves empty.
        super.onPreExecute();
    }

    protected Boolean saveOperatorInBackground(Void... params) {
        if (!activity.edit) {
            // 保存更新时间
            RemoteHome home = activity.getApp().getCachedRemoteHome(activity.edit);
            home.updatetime = TimeUtil.now();
            activity.getApp().saveRemoteHome(home);
        }
        return ChannelBusiness.saveTomblie(operatorId, activity);
    }

    protected void handleSaveResult(Boolean result) {

        // Runs AsyncTaskBase's post-execute step first, then this class picks what to do.
        super.onPostExecute(result);
        if (result) {
            final SharedPreferences.Editor mEditor = activity.getDefaultPreferences().edit();
            RemoteHome home = activity.getApp().getRemoteHome();
            home.operator_name = operatorName;
            home.operator_id = operatorId;

            activity.getApp().saveRemoteHome(home);
            // On a first start, "fristStart" is cleared and the main page opens, and "flush_date"
            // is not set on this path.
            if (activity.fristStart) {
                mEditor.putBoolean("fristStart", false);
                //跳转到主页面
                final Intent main = new Intent(activity, MainActivity.class);
                activity.startActivity(main);
                mEditor.commit();
                activity.finish();
            } else {
                // 表明有数据变化
                mEditor.putBoolean("flush_date", true);
                mEditor.commit();
                // In edit mode, MainActivity opens and the screens above it are cleared if it is
                // already in the task. Otherwise SettingChannelActivity opens. Both branches then
                // finish this screen.
                if (activity.edit) {
                    // 添加频道完成之后跳转到主页面
                    final Intent mainIntent = new Intent(activity, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(mainIntent);
                } else {
                    // 设置完成之后启动频道页面
                    final Intent channelActivity = new Intent(activity, SettingChannelActivity.class);
                    activity.startActivity(channelActivity);
                }
                activity.finish();
            }
        } else
            activity.showLoadFailed();
    }
}
