/*
 * Records the operator tapped in AreaNetworkActivity's list as the pending choice. Its id and name
 * go to the temp_operator_id and temp_operator_name default preferences, which the confirm button
 * later reads. Its id also goes to the remote home's tmpopId, and the adapter is told to redraw
 * its rows.
 */
package com.soldania.epg.android.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.Operator;

class OperatorItemClickListener implements AdapterView.OnItemClickListener {
    final AreaNetworkActivity activity;

    OperatorItemClickListener(AreaNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Operator op = (Operator) parent.getItemAtPosition(position);
        SharedPreferences.Editor editor = activity.getDefaultPreferences()
                .edit();
        editor.putString("temp_operator_id", op.id);
        editor.putString("temp_operator_name", op.name);
        editor.commit();
        activity.getApp().getRemoteHome().tmpopId = op.id;
        activity.operatorAdapter.notifyDataSetChanged();
    }
}
