/*
 * Lists the channels of the current remote home, loaded through ChannelBusiness by its _id, in a
 * ListView with a count label and a header bar. Views and data are rebuilt in onResume rather than
 * onCreate, so the list and the count are read again each time the screen comes back to the front.
 * When the launching intent carries a serialized channel extra, the list is scrolled to that
 * channel's index.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.stats.agent.StatsTracker;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.ListView_MyChannel_Adapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.dialog.MessageImageDialog;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.callback.ChannelClickListener;

import java.util.List;

/**
 * [我的频道]设置页面
 * 
 */
public class ChannelSettingActivity extends BaseActivity {
	ChannelClickListener listViewClickListener = new ChannelDeleteListener(this);
	ActionListener titleBarListener = new ChannelSettingClickListener(this);
	/** 我的频道集合 */
	public List<Channel> channels;
	/** 频道列表 */
	ListView channelList;
	/** 频道数量显示 */
	TextView countText;
	/** 适配器 */
	public ListView_MyChannel_Adapter adapter;
	MessageImageDialog messageDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_channel_overview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.onResume(this);
		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.onPause(this);
	}

	@Override
	public void initViews() {
		super.initViews();
		try {
			// If this lookup throws, channels keeps its earlier value, since the exception is only
			// printed.
			channels = ChannelBusiness.getAllByRemoteHomeId(getApp().getRemoteHome()._id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		channelList = (ListView) findViewById(R.id.setting_channel_list);
		countText = (TextView) findViewById(R.id.setting_channel_num);
		// The label is the fixed prefix plus the size, e.g. 12 channels gives 全部12个频道.
		countText.setText("全部" + channels.size() + "个频道");
	}

	@Override
	public void initData() {
		super.initData();
		/** 设置标题配置 */
		HeaderBar headerBar = new HeaderBar(this);
		headerBar.setTitle(getString(R.string.channel_mine));
		headerBar.showRightIcon();
		headerBar.getRightIcon().setImageResource(R.drawable.device_title_bar_more);
		headerBar.setListener(titleBarListener);
		/** 设置适配器配置 */
		adapter = new ListView_MyChannel_Adapter(channels, this);
		adapter.setOnListViewClickListener(listViewClickListener);
		channelList.setAdapter(adapter);
		int position = 0;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			Channel channel = (Channel) bundle.getSerializable("channel");
			if (channel != null && channels != null) {
				try {
					// indexOf matches by Channel.equals, so the extra only needs to equal one list
					// element, not be the same object.
					position = channels.indexOf(channel);
				} catch (Exception e) {
				}
				channelList.setSelection(position);
			}
		}

	}
}
