/*
 * Shows a fixed settings menu for one remote home. Each static label is paired with a summary
 * taken from the RemoteHome or from the channel count, and a missing value shows a not-set
 * placeholder instead.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingHomeEditAdapter extends EpgBaseAdapter<String, ItemSettingHome> {
	/**
	 * Static, so every instance shares these four labels, and the same list is handed to the
	 * superclass. Their order must match the position cases in initOther.
	 */
	private static List<String> list = new ArrayList<String>();
	static {
		list.add("电视运营商");
		list.add("频道管理");
		list.add("智能遥控器");
		list.add("机顶盒");
	}
	private RemoteHome rh;
	private int channelNum;
	public SettingHomeEditAdapter(BaseActivity activity, RemoteHome rh, int channelNum) {
		super(list, activity, ItemSettingHome.class);
		this.rh=rh;
		this.channelNum=channelNum;
	}

	@Override
	public void initWidget(ItemSettingHome item, View view) {
		item.name = (TextView) view.findViewById(R.id.text_name);
		item.msg = (TextView)view.findViewById(R.id.text_msg);
	}

	@Override
	public int getResource() {
		return R.layout.adapter_setting_item;
	}

	@Override
	public void initOther(ItemSettingHome item, int position) {
		item.name.setText(list.get(position));
		item.msg.setVisibility(View.VISIBLE);
		switch (position) {
		case 0:
			item.msg.setText(StringUtil.isEmpty(rh.operator_name)?"尚未设置":rh.operator_name);
			break;
		case 1:
			// The count gets a unit suffix, e.g. 12 becomes "12个".
			item.msg.setText(channelNum+"个");
			break;
		case 2:
			String connectType=rh.connectType;
			// Only "2" and "1" get device labels; any other value, including null, falls back to
			// the placeholder. Calling equals on the literal keeps a null connectType from
			// throwing.
			if("2".equals(connectType))
				item.msg.setText("蓝牙设备");
			else if("1".equals(connectType))
				item.msg.setText("耳机设备");
			else
				item.msg.setText("尚未设置");
			break;
		case 3:
			item.msg.setText(StringUtil.isEmpty(rh.device_name)?"尚未设置":rh.device_name);
			break;
		case 4:
			item.msg.setText(StringUtil.isEmpty(rh.device_name)?"尚未设置":rh.device_name);
			break;
		}

	}

}
