/*
 * Lists provinces by name and marks the one whose name matches the province name of the cached
 * remote home chosen by edit. getView is overridden to inflate and bind each row directly.
 * initWidget and initOther hold the same binding in holder form for the base adapter.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.Province;

import java.util.List;

public class ProvinceChooseAdapter extends EpgBaseAdapter<Province, Item> {
    /**
     * False until setEdit is called. It picks which cached home the names are compared against, so
     * setEdit should come before the list redraws.
     */
    boolean edit;

    public ProvinceChooseAdapter(BaseActivity act, List<Province> list) {
        super(list, act, Item.class);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 优化一下
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView. It compares against the
        // home chosen by edit.
        convertView = act.getLayoutInflater().inflate(R.layout.subscribe_item, null);
        TextView item_tv = (TextView) convertView.findViewById(R.id.tv_subscribe_account);
        item_tv.setText(list.get(position).name);
        ImageView iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
        // Only the check mark of a non-matching row is hidden; the matching row keeps the
        // visibility from the freshly inflated layout.
        if (!list.get(position).name.equals(act.getApp().getCachedRemoteHome(edit).getProvince_name())) {
            iv_choose.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void initWidget(Item viewHold, View convertView) {
        viewHold.tv = (TextView) convertView.findViewById(R.id.tv_subscribe_account);
        viewHold.iv = (ImageView) convertView.findViewById(R.id.iv_choose);
    }

    @Override
    public int getResource() {
        return R.layout.subscribe_item;
    }

    @Override
    public void initOther(Item viewHold, int position) {
        // 显示省份
        viewHold.tv.setText(list.get(position).name);
        // 如果是新的点击的不是现在的省份
        if (!list.get(position).name.equals(act.getApp().getCachedRemoteHome(edit).getProvince_name())) {
            viewHold.iv.setVisibility(View.GONE);
        }
    }

}
