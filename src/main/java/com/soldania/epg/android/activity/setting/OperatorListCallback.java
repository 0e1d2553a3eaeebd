/*
 * Receives the operator list loaded for the chosen city, preselects one operator and puts a new
 * OperatorAdapter on the activity's list view. A null or empty result only shows a toast and
 * leaves operatorAdapter as it was.
 */
package com.soldania.epg.android.activity.setting;

import com.soldania.epg.android.adapter.OperatorAdapter;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.entity.Operator;
import com.soldania.epg.android.entity.RemoteHome;

import java.util.List;

class OperatorListCallback implements ResultCallback<Object> {

    final SettingOperatorActivity activity;

    OperatorListCallback(SettingOperatorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object result) {
        if (result == null || ((List<Operator>) result).size() == 0) {
            ToastUtil.show("没有获得运营商,请重新选择城市");
        } else {
            List<Operator> opList = (List<Operator>) result;
            // 查询当前切换的运营商

            String currentOp = activity.getApp().getRemoteHome().getOperator_id();
            // The first operator is the default. For a list [A, B] where B's id equals the room's
            // operator_id, the loop picks that id and the room's stored operator_name instead.
            String opId = opList.get(0).id;
            String opName = opList.get(0).name;

            for (int i = 0; i < opList.size(); i++) {
                // A null currentOp never equals any id, so in that case the first entry stays
                // selected.
                if (opList.get(i).id.equals(currentOp)) {
                    opName = (activity.getApp().getRemoteHome()).getOperator_name();
                    opId = currentOp;
                    break;
                }
            }

            // The preselection is kept only in the temporary fields; operator_id does not change
            // until the save button is pressed.
            RemoteHome tmpHome = activity.getApp().getCachedRemoteHome(activity.edit);
            tmpHome.tmpopId = opId;
            tmpHome.tmpopName = opName;

            activity.operatorAdapter = new OperatorAdapter(activity, opList, activity.edit);
            activity.operatorListView.setAdapter(activity.operatorAdapter);
        }
    }

}
