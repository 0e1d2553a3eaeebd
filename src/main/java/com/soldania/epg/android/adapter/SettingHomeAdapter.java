/*
 * Lists remote homes by name, one row each. In edit mode every row's image gets the option-more
 * drawable. Otherwise the image is visible only on the row whose name equals the application's
 * current remote home, which marks the selected one.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.RemoteHome;

import java.util.List;

public class SettingHomeAdapter extends EpgBaseAdapter<RemoteHome, ItemSettingHome> {
	/**
	 * Fixed at construction; initOther reads it for each row to pick between the two display
	 * modes.
	 */
	private boolean isEdit;

	public SettingHomeAdapter(List<RemoteHome> list, BaseActivity activity, boolean isEdit) {
		super(list, activity, ItemSettingHome.class);
		this.isEdit = isEdit;
	}

	@Override
	public void initWidget(ItemSettingHome item, View view) {
		item.name = (TextView) view.findViewById(R.id.text_name);
		item.choose = (ImageView) view.findViewById(R.id.img_choose);
	}

	@Override
	public int getResource() {
		return R.layout.adapter_home_list_item;
	}

	@Override
	public void initOther(ItemSettingHome item, int position) {
		RemoteHome remoteHome = list.get(position);
		item.name.setText(remoteHome.name);
		if (isEdit) {
			item.choose.setImageResource(R.drawable.list_option_more_xml);
		} else {
			// Every name in the list must be non-null, since equals is called on it. In edit mode
			// visibility is never set here, so the layout's own default applies.
			if (remoteHome.name.equals(EpgApplication.getInstance().getRemoteHome().getName()))
				item.choose.setVisibility(View.VISIBLE);
			else
				item.choose.setVisibility(View.GONE);
		}

	}

}
