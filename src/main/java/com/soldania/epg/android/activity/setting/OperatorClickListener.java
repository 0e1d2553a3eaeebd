/*
 * Handles the two buttons of SettingOperatorActivity. The city button opens ProvinceChooseActivity
 * for a result with request code 0 and passes the edit flag. The save button copies the operator
 * held in the cached room's tmpopId and tmpopName into operator_id and operator_name. It then
 * stores the room and calls saveChannelInfo.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.ProvinceChooseActivity;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.StringUtil;

class OperatorClickListener implements View.OnClickListener {
    final SettingOperatorActivity activity;

    OperatorClickListener(SettingOperatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_channel_edit_city:// 切换城市
                Intent intent = new Intent(activity, ProvinceChooseActivity.class);
                intent.putExtra("edit", activity.edit);
                activity.startActivityForResult(intent, 0);
                break;
            case R.id.setting_channel_reserve:
                RemoteHome home = activity.getApp().getCachedRemoteHome(activity.edit);
                String opId = home.tmpopId;
                String opName = home.tmpopName;
                // Nothing is saved if either temporary value is empty or no operator list has
                // loaded yet. OperatorListCallback creates operatorAdapter only for a non-empty
                // result.
                if (StringUtil.isEmpty(opId) || StringUtil.isEmpty(opName) || activity.operatorAdapter == null) {
                    ToastUtil.show("没有获得运营商,请重新选择城市");
                    return;
                }
                home.operator_id = opId;
                home.operator_name = opName;

                // Written back with the same edit flag that was used to read it.
                activity.getApp().setRemoteHome(home, activity.edit);
                activity.saveChannelInfo(opId, opName);
                break;
            default:
                break;
        }
    }
}
