/*
 * Routes clicks inside AreaNetworkActivity. The confirm path reads the operator id and name that
 * an earlier operator pick stored as temporary preferences, and passes them to saveChannels.
 */
package com.soldania.epg.android.activity;

import android.content.Intent;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

/**
 * The place row opens province choice for a result with request code 0. OK saves the pending operator.
 */
class AreaNetworkClickListener implements View.OnClickListener {
    final AreaNetworkActivity activity;

    AreaNetworkClickListener(AreaNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.location:
            activity.startActivityForResult(new Intent(activity,
                    ProvinceChooseActivity.class), 0);
            break;
        case R.id.setButton:
            // Both reads default to empty. If no operator was ever picked, or either value is
            // blank, the user gets a toast to choose a city again and nothing is saved.
            String operatorId = activity.getDefaultPreferences().getString(
                    "temp_operator_id", "");
            String operatorName = activity.getDefaultPreferences().getString(
                    "temp_operator_name", "");
            if (StringUtil.isEmpty(operatorId)
                    || StringUtil.isEmpty(operatorName)) {
                ToastUtil.show("没有获得运营商,请重新选择城市",
                        activity);
            } else {
                activity.saveChannels(operatorId, operatorName);
            }
            break;
        }
    }
}
