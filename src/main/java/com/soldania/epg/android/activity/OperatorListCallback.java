/*
 * Fills AreaNetworkActivity's operator list from a lookup result and picks the pending operator. A
 * null or empty result only shows a toast asking for another city and leaves the list as it was.
 * Otherwise the previously confirmed operator_id is kept if it appears in the new list; if not,
 * the first operator is used. That choice is written to the temp preferences and to tmpopId before
 * a new OperatorAdapter is attached to the list.
 */
package com.soldania.epg.android.activity;

import com.soldania.epg.android.adapter.OperatorAdapter;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.entity.Operator;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.util.PreferenceUtil;

import java.util.List;

class OperatorListCallback implements ResultCallback<Object> {
    final AreaNetworkActivity activity;

    OperatorListCallback(AreaNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object result) {
        if (result == null || ((List<Operator>) result).size() == 0) {
            ToastUtil.showDefault("没有获得运营商,请重新选择城市");
            return;
        }

        List<Operator> operatorList = (List<Operator>) result;
        // 获取上次确认的运营商
        String temporaryOperatorId = activity.getDefaultPreferences()
                .getString("operator_id", "");
        // For example, with a saved operator_id of B and a list [A, B], B and its name are chosen.
        // With a saved id of C, or no saved id, A is chosen.
        String tempOperatorId = operatorList.get(0).id;
        String tempOperatorName = operatorList.get(0).name;
        for (int i = 0; i < operatorList.size(); i++) {
            if (temporaryOperatorId.equals(operatorList.get(i).id)) {
                tempOperatorId = temporaryOperatorId;
                tempOperatorName = operatorList.get(i).name;
                break;
            }
        }
        PreferenceUtil.putString("temp_operator_id",
                tempOperatorId);
        PreferenceUtil.putString("temp_operator_name",
                tempOperatorName);
        activity.getApp().getRemoteHome().tmpopId = tempOperatorId;
        activity.operatorAdapter = new OperatorAdapter(activity, operatorList, true);
        activity.listView.setAdapter(activity.operatorAdapter);
    }
}
