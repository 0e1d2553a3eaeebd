/*
 * Lists operators by name and shows a check mark on the one whose id equals the temporary operator
 * id of the cached remote home; the edit flag chooses which cached home is read.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.Operator;

import java.util.List;

public class OperatorAdapter extends EpgBaseAdapter<Operator, OperatorItem> {
    /**
     * Fixed at construction and passed to getCachedRemoteHome on every bind.
     */
    boolean edit;

    public OperatorAdapter(BaseActivity act, List list, boolean edit) {
        super(list, act, OperatorItem.class);
        this.edit = edit;
    }

    @Override
    public void initWidget(OperatorItem viewHold, View convertView) {
        viewHold.name = (TextView) convertView.findViewById(R.id.tv_subscribe_account);
        viewHold.choose = (ImageView) convertView.findViewById(R.id.iv_choose);
    }

    @Override
    public int getResource() {
        return R.layout.subscribe_item;
    }

    @Override
    public void initOther(OperatorItem viewHold, int position) {
        viewHold.name.setText(list.get(position).name);
        // 是否设置为展示新的省份或者运营商信息
        if (list.get(position).id.equals(act.getApp().getCachedRemoteHome(edit).getTempOpId())) {
            viewHold.choose.setVisibility(View.VISIBLE);
        } else {
            viewHold.choose.setVisibility(View.GONE);
        }
    }
}
