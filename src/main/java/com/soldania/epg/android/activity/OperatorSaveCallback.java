/*
 * Completes the operator save started from AreaNetworkActivity, using the id and name captured
 * when the save began. On success they become the confirmed operator_id and operator_name, which
 * OperatorListCallback prefers when it next builds the list. Every outcome ends with finish:
 * success, a false result, or an exception while editing.
 */
package com.soldania.epg.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.soldania.epg.android.activity.main.MainActivity;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.callback.ResultCallback;

class OperatorSaveCallback implements ResultCallback<Boolean> {
    private final String operatorId;
    private final String operatorName;
    final AreaNetworkActivity activity;

    OperatorSaveCallback(AreaNetworkActivity activity, String operatorId,
            String operatorName) {
        this.activity = activity;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
    }

    @Override
    public void onResult(Boolean success) {
        if (success) {
            try {
                SharedPreferences.Editor editor = activity.getDefaultPreferences()
                        .edit();
                editor.putString("operator_id", operatorId);
                editor.putString("operator_name", operatorName);
                // On first start the caller gets RESULT_OK and "flush_date" is set. Otherwise
                // MainActivity opens and "fristStart" is cleared, and readers must use that exact
                // spelling.
                if (activity.firstStart) {
                    editor.putBoolean("flush_date", true);
                    activity.setResult(Activity.RESULT_OK);
                } else {
                    editor.putBoolean("fristStart", false);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                // Nothing is written until commit, so an exception thrown earlier in the try
                // leaves the old operator preferences unchanged.
                editor.commit();
            } catch (Exception e) {
                Logger.error(e);
                ToastUtil.show("无此运营商数据,请重新选择城市", activity);
            }
        } else {
            ToastUtil.show("无此运营商数据", activity);
        }
        // finish runs after startActivity, so MainActivity comes up and this screen leaves the
        // back stack.
        activity.finish();
    }
}
