/*
 * Records the operator tapped in the list as the cached room's temporary choice and redraws the
 * list. Nothing is saved until the save button in OperatorClickListener copies the choice into
 * operator_id and operator_name.
 */
package com.soldania.epg.android.activity.setting;

import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.Operator;
import com.soldania.epg.android.entity.RemoteHome;

class OperatorItemClickListener implements AdapterView.OnItemClickListener {

    final SettingOperatorActivity activity;

    OperatorItemClickListener(SettingOperatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowid) {

        Operator operator = (Operator) adapterView.getItemAtPosition(position);

        RemoteHome home = activity.getApp().getCachedRemoteHome(activity.edit);
        home.tmpopId = operator.id;
        home.tmpopName = operator.name;

        // Stored under the same edit flag that was used to read the room.
        activity.getApp().setRemoteHome(home, activity.edit);
        activity.operatorAdapter.notifyDataSetChanged();
    }

}
