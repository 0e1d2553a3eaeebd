/*
 * Lists set-top box models as brand followed by name. It shows a check mark on the model whose id
 * equals the stb_id saved in preferences.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.android.util.PreferenceUtil;

import java.util.List;

public class RemoteModelAdapter extends EpgBaseAdapter<RemoteModel, RemoteModelItem> {

    public RemoteModelAdapter(BaseActivity act, List<RemoteModel> list) {
        super(list, act, RemoteModelItem.class);
    }

    @Override
    public void initWidget(RemoteModelItem viewHold, View convertView) {
        viewHold.name = (TextView) convertView.findViewById(R.id.tv_subscribe_account);
        viewHold.choose = (ImageView) convertView.findViewById(R.id.iv_choose);

    }

    @Override
    public int getResource() {
        return R.layout.stb_choose_item;
    }

    @Override
    public void initOther(RemoteModelItem viewHold, int position) {
        RemoteModel model = list.get(position);
        String brand_name = "";
        if (model != null) {
            // Brand and name are joined by two spaces; a null model keeps the brand part empty.
            brand_name = model.brand + "  ";
        }
        // The model is stored as the name view's tag so a click handler can read it back from the
        // view.
        viewHold.name.setTag(model);
        viewHold.name.setText(brand_name + model.name);
        // With no saved stb_id the default is an empty string, and each model's id is compared
        // against it.
        String stbId = PreferenceUtil.getString("stb_id", "");
        if (list.get(position).id.equals(stbId)) {
            viewHold.choose.setVisibility(View.VISIBLE);
        }
    }
}
