/*
 * Applies the result of saving an operator for SettingOperatorActivity. On success it writes the
 * operator name and id into the app's room. If fristStart is true it flags changed data and sets
 * RESULT_OK; otherwise it clears "fristStart" and opens the main page. After this, the activity
 * finishes in edit mode, or SettingChannelActivity opens otherwise.
 */
package com.soldania.epg.android.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.logging.Logger;

class OperatorSaveCallback implements ResultCallback<Boolean> {

    final SettingOperatorActivity activity;
    private final String operatorName;
    private final String operatorId;

    OperatorSaveCallback(SettingOperatorActivity activity, String operatorName, String operatorId) {
        this.activity = activity;
        this.operatorName = operatorName;
        this.operatorId = operatorId;
    }

    @Override
    public void onResult(Boolean result) {
        if (result) {
            try {
                // The editor holds the flag writes until commit, and commit is skipped if anything
                // before it throws.
                SharedPreferences.Editor mEditor = activity.getDefaultPreferences().edit();
                RemoteHome home = activity.getApp().getRemoteHome();
                home.operator_name = operatorName;
                home.operator_id = operatorId;
                activity.getApp().saveRemoteHome(home);
                // If fristStart is true, changed data is flagged and RESULT_OK is returned. If it
                // is false, "fristStart" is set to false and the main page opens.
                if (activity.fristStart) {
                    mEditor.putBoolean("flush_date", true);
                    activity.setResult(Activity.RESULT_OK);
                } else {
                    mEditor.putBoolean("fristStart", false);
                    // 跳转到主页面
                    final Intent main = new Intent(activity, MainActivity.class);
                    activity.startActivity(main);
                }
                mEditor.commit();
            } catch (Exception e) {
                Logger.error(e);
                ToastUtil.show("无此运营商数据,请重新选择城市");
            }
        } else {
            ToastUtil.show("无此运营商数据");
        }
        // This is outside the success branch, so the same navigation runs after a failed save.
        if (activity.edit)
            activity.finish();
        else {
            Intent channelActivity = new Intent(activity, SettingChannelActivity.class);
            activity.startActivity(channelActivity);
        }
    }
}
